/*
 * Completes a successful login. It normalizes the user's image URLs, caches the User, remembers
 * the typed phone number, signs into chat with the user id, then opens MainActivity and finishes
 * the login screen. A null or unsuccessful response only hides loading and shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.MainActivity;

import app.cache.UserCache;
import app.common.ApiUrls;

class LoginSuccessListener implements Response.Listener<BaseServerResponse<User>> {

    final MsgLoginFragment fragment;

    LoginSuccessListener(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<User> response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(BaseServerResponse<User> response) {
        fragment.hideLoading();
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            return;
        }
        // The code relies on result being non-null whenever isSuccess() is true; a null result
        // would throw on the next line.
        User user = response.result;
        user.setHead_pic(ApiUrls.ensureHttpUrl(user.getHead_pic()));
        if (user.getBusiness_card() != null) {
            // Each business-card URL is rewritten in place in the array the getter returns, then
            // set back on the User.
            for (int i = 0; i < user.getBusiness_card().length; i++) {
                user.getBusiness_card()[i] = ApiUrls.ensureHttpUrl(user.getBusiness_card()[i]);
            }
            user.setBusiness_card(user.getBusiness_card());
        }
        // The User is cached before MainActivity starts, so the cache already holds the logged-in
        // user when the next screen opens.
        UserCache.loadItems().saveUser(user);
        SharedPreferences.Editor editor = fragment.userPrefs.edit();
        // The phone comes from the input field, not the response, and is stored under the
        // "remenber_phone" key exactly as spelled.
        editor.putString("remenber_phone", fragment.phoneEdit.getText().toString());
        // commit() writes synchronously on this thread.
        editor.commit();
        fragment.loginIm(String.valueOf(user.getUser_id()), "YOUR_CHAT_PASSWORD");
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        fragment.startActivity(intent);
        // MainActivity is started before the login screen finishes.
        fragment.finishWithoutResult();/*结束activity*/
    }

}
