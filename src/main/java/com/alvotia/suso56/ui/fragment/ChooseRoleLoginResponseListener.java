/*
 * Handles the login reply on the role screen. A successful user is saved to the user cache, and
 * chat login starts with the user id as the chat user name and the phone passed along for the next
 * screen.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;

class ChooseRoleLoginResponseListener implements Response.Listener{

    final ChooseRoleFragment fragment;
    final String phone;

    ChooseRoleLoginResponseListener(ChooseRoleFragment fragment,String phone){
        this.fragment=fragment;
        this.phone=phone;
    }

    @Override
    public void onResponse(Object response){
        handleLoginResponse((BaseServerResponse<User>) response);
    }

    public void handleLoginResponse(BaseServerResponse<User> response){
        // Loading is hidden here only on failure; on success the indicator stays up while the chat
        // login runs.
        if (response != null && response.isSuccess()) {
            User user = response.result;
            UserCache.loadItems().saveUser(user);
            fragment.loginChat(String.valueOf(user.getUser_id()), "123456", phone);
        } else {
            fragment.hideLoading();
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
