/*
 * Handles the user-profile reply for DriverProfileFragment. On success it stores the user on the
 * fragment, shows it, and then requests that driver's comments. A failed or null reply shows a
 * toast and closes the fragment without a result.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class ProfileUserListener2 implements Response.Listener {

    ProfileUserListener2(DriverProfileFragment fragment, long userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onResponse(Object response) {
        this.handleUserResponse((BaseServerResponse)response);
    }

    public void handleUserResponse(BaseServerResponse<User> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            // The user is stored on the fragment before showUser runs, so later fragment code
            // reads the same object.
            this.fragment.user = response.result;
            this.fragment.showUser(this.fragment.user);
            // Comments are requested with the userId captured at construction, not with an id
            // taken from the response.
            this.fragment.loadDriverComments(this.userId);
        } else {
            AppBaseActivity.showToast(response == null?"获取用户信息失败": response.reason);
            this.fragment.finishWithoutResult();
        }

    }

    final long userId;
    final DriverProfileFragment fragment;


}
