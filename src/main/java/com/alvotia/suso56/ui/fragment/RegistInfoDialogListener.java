/*
 * Positive-button handler for the registration-info dialog: it checks that company name and
 * address are filled, then passes them with the trimmed fixed phone to submitCompanyInfo.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;

class RegistInfoDialogListener implements DialogInterface.OnClickListener {
	final ShipperRegistInfoFragment fragment;

	RegistInfoDialogListener(ShipperRegistInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the checks, so a missing field closes it and leaves only
		// the toast.
		dialog.dismiss();
		if (TextUtils.isEmpty(fragment.companyNameInput.getText().toString())) {
			AppBaseActivity.showToast("请输入公司名称！");
			return;
		}
		if (TextUtils.isEmpty(fragment.companyAddressInput.getText().toString())) {
			AppBaseActivity.showToast("请输入公司地址！");
			return;
		}

		String companyName = fragment.companyNameInput.getText().toString();
		String address = fragment.companyAddressInput.getText().toString();
		// Only the phone is trimmed. Name and address go as typed, and an empty phone passes.
		String fixPhone = fragment.phoneInput.getText().toString().trim();
		fragment.submitCompanyInfo(companyName, address,fixPhone);
	}
}
