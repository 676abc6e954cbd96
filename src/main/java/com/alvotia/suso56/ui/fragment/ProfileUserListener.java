/*
 * Handles the profile reply. A failed or null response closes the screen and shows the reason or a
 * fallback. A success stores the user on the fragment and displays it.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class ProfileUserListener implements Response.Listener {
    final ShipperProfileFragment fragment;

    public void onResponse(Object obj) {
        handleProfileResponse((BaseServerResponse<User>) obj);
    }


    public void handleProfileResponse(BaseServerResponse<User> response) {
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            fragment.finishWithoutResult();
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            return;
        }

        // A success is not checked for a null result, so a null user is stored and passed to
        // showProfile unchanged.
        fragment.user = response.result;
        fragment.showProfile(fragment.user);
    }

    ProfileUserListener(ShipperProfileFragment fragment) {
        this.fragment = fragment;
    }
}
