/*
 * On a successful bind response, saves the returned user through the user cache and goes on to
 * request third-party info. Loading is left showing for that next request.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;

class ThirdPartyBindListener implements Response.Listener {

	final BindThirdPartyFragment fragment;
	ThirdPartyBindListener(BindThirdPartyFragment fragment){this.fragment=fragment;}
	
	@Override
	public void onResponse(Object response) {
		handleUserResponse((BaseServerResponse<User>) response);
	}
	

	public void handleUserResponse(BaseServerResponse<User> response) {
		if (response != null && response.isSuccess()) {

			User user = response.result;
			UserCache.loadItems().saveUser(user);
			
			fragment.requestThirdPartyInfo();
		} else {

			// Loading is hidden only on this path because the success path continues straight into
			// another request.
			fragment.hideLoading();
			AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
		}
	}
}
