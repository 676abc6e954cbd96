/*
 * Dialog button handler that validates the identity form and, when every check passes, hands the
 * name, driver id and driving licence text to submitIdentity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import app.session.SessionManager;
import app.common.IdCardValidator;

class DriverIdentityDialogListener implements DialogInterface.OnClickListener {
	final DriverIdentityFragment fragment;

	DriverIdentityDialogListener(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before validation, so it is already gone when a check fails and
		// returns early.
		dialog.dismiss();

		// Checks run in order and stop at the first failure: empty name, empty driver id, driver
		// id rejected by IdCardValidator, then missing head picture.
		if (TextUtils.isEmpty(fragment.etName.getText().toString())) {
			AppBaseActivity.showToast("请输入真实姓名！");
			return;
		}
		if (TextUtils.isEmpty(fragment.etDriverId.getText().toString())) {
			AppBaseActivity.showToast("请输入驾驶证号！");
			return;
		}
		if (!IdCardValidator.isValid(fragment.etDriverId.getText().toString())) {
			AppBaseActivity.showToast("请核对并输入正确的驾驶证号！");
			return;
		}
		// fragment.user is refreshed from the session here; DriverIdentityLicenceListener later
		// updates this same object.
		fragment.user = SessionManager.getInstance().getUser();
		if (fragment.user.getHead_pic() == null) {
			AppBaseActivity.showToast("请先上传头像！");
			return;
		}

		String name = fragment.etName.getText().toString();
		String driverId = fragment.etDriverId.getText().toString();
		// The driving licence text is not validated and may be empty.
		String drivingLicense = fragment.etDrivingLicense.getText().toString();

		fragment.submitIdentity(name, driverId, drivingLicense, null, null);
	}
}
