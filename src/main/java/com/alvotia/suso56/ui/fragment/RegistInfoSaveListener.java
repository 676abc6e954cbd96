/*
 * Success callback for the company-info save in ShipperRegistInfoFragment. The constructor
 * captures the submitted values. Once the server confirms, they are written into the fragment's
 * user, persisted through UserCache, and MainActivity is started.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.MainActivity;

class RegistInfoSaveListener implements Response.Listener {
	final ShipperRegistInfoFragment fragment;
	final String companyName;
	final String address;
	final String fixPhone;

	RegistInfoSaveListener(ShipperRegistInfoFragment fragment,
			String companyName, String address,String fixPhone) {
		this.fragment = fragment;
		this.companyName = companyName;
		this.address = address;
		this.fixPhone = fixPhone;
	}

	@Override
	public void onResponse(Object response) {
		handleRegisterResult((BaseServerResponse<Object>) response);
	}

	public void handleRegisterResult(BaseServerResponse<Object> response) {
		if (response == null || !response.isSuccess()) {
			fragment.hideLoading();
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		} else {

			fragment.hideLoading();
			// The user is changed only on success, so a failed save leaves the cached user as it
			// was. The one address string fills both address and address_detail.
			fragment.user.setCampany(companyName);
			fragment.user.setAddress(address);
			fragment.user.setAddress_detail(address);
			fragment.user.setFix_phone(fixPhone);
			app.cache.UserCache.loadItems().saveUser(fragment.user);

			Intent intent = new Intent(fragment.getActivity(),
					MainActivity.class);
			fragment.startActivity(intent);
		}
	}
}
