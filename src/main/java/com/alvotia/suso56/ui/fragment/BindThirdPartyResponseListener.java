/*
 * Handles the user returned by a third-party bind request. On success it passes the head picture
 * through ApiUrls.ensureHttpUrl, saves the user in UserCache and starts MainActivity from the
 * fragment. Otherwise it shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.MainActivity;
import app.cache.UserCache;
import app.common.ApiUrls;

class BindThirdPartyResponseListener implements Response.Listener<BaseServerResponse<User>> {
	final BindThirdPartyFragment fragment;

	BindThirdPartyResponseListener(BindThirdPartyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<User> response) {
		fragment.hideLoading();
		// A null response goes to the else branch, where the toast falls back to the fixed "请求失败"
		// text because there is no reason field to read.
		if (response != null && response.isSuccess()) {
			User user = response.result;
			user.setHead_pic(ApiUrls.ensureHttpUrl(user.getHead_pic()));
			if (user.getBusiness_card() != null)
				user.setBusiness_card(user.getBusiness_card());
			UserCache.loadItems().saveUser(user);
			Intent _Intent = new Intent(fragment.getActivity(), MainActivity.class);
			fragment.startActivity(_Intent);
		} else
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
	}
}
