/*
 * Handles the code-and-phone login response. On failure it either sends the user to
 * ChooseRoleActivity or shows a toast. On success it caches the User and starts the follow-up
 * calls to fetch user info and upload device info.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ChooseRoleActivity;

import app.cache.UserCache;

class UserLoginListener implements Response.Listener<BaseServerResponse<User>> {

    final MsgLoginFragment fragment;
    /**
     * The code and phone are kept so they can be passed to ChooseRoleActivity if the server
     * answers with 2066.
     */
    final String identifyCode;
    final String phone;

    UserLoginListener(MsgLoginFragment fragment, String identifyCode, String phone) {
        this.fragment = fragment;
        this.identifyCode = identifyCode;
        this.phone = phone;
    }

    @Override
    public void onResponse(BaseServerResponse<User> response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(BaseServerResponse<User> response) {
        if (response == null || !response.isSuccess()) {
            // Loading is hidden only on failure; on success it stays shown while the follow-up
            // calls run.
            fragment.hideLoading();
            //没有这个角色
            if (response != null && "2066".equals(response.resultcode)) {
                Intent intent = new Intent(fragment.getActivity(), ChooseRoleActivity.class);
                // The extra keys "identify_code" and "phone" must match what ChooseRoleActivity
                // reads.
                intent.putExtra("identify_code", identifyCode);
                intent.putExtra("phone", phone);
                fragment.startActivity(intent);
            } else {
                AppBaseActivity.showToast(response != null ? response.reason : "请求失败！");
            }
            return;
        }
        User user = response.result;
        // The User is saved before fetchUserInfo and uploadDeviceInfo are called, so both calls
        // start after the cache has been updated.
        UserCache.loadItems().saveUser(user);
        fragment.fetchUserInfo();
        fragment.uploadDeviceInfo();
    }

}
