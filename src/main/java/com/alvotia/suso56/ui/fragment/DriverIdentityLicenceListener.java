/*
 * Volley success handler that hides loading. On a successful response, it records the licence name
 * and number captured at construction on the fragment's user, saves that user to UserCache,
 * uploads device info and closes the fragment. Otherwise it toasts the server's reason or a fixed
 * fallback.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverLicence;
import app.cache.UserCache;

class DriverIdentityLicenceListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverIdentityFragment fragment;
	final String licenceName;
	final String licenceNum;

	DriverIdentityLicenceListener(DriverIdentityFragment fragment,
			String licenceName, String licenceNum) {
        this.fragment = fragment;
        this.licenceName = licenceName;
        this.licenceNum = licenceNum;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			DriverLicence licence = new DriverLicence();
			licence.setName(licenceName);
			licence.setDriver_licence_num(licenceNum);
			// fragment.user is dereferenced here, so it has to be set beforehand, as
			// DriverIdentityDialogListener does; auth status is then set to 1.
			fragment.user.setDriver_licence(licence);
			fragment.user.setAuth_status(1);
			UserCache.loadItems().saveUser(fragment.user);
			fragment.uploadDeviceInfo();
			fragment.finishWithResult(new Intent());
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败！");
		}
	}
}
