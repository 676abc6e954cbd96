/*
 * Handles the account-info response. It hides the loading indicator, turns a null, unsuccessful or
 * User-less response into a toast, and otherwise stores the User on the fragment and in UserCache
 * before asking the fragment to refresh its balance.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import app.common.ApiUrls;

class AccountInfoListener implements Response.Listener<BaseServerResponse<User>> {

    final MyAccountFragment fragment;

    AccountInfoListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<User> response) {
        handleInfoResponse(response);
    }

    public void handleInfoResponse(BaseServerResponse<User> response) {
        // Runs before any check, so every outcome, including a null response, leaves the indicator
        // off.
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            return;
        }
        // A success without a User counts as a failure, so fragment.user is never replaced with
        // null here.
        if (response.result == null) {
            AppBaseActivity.showToast("请求失败");
            return;
        }
        fragment.user = response.result;
        fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(fragment.user.getHead_pic()));
        UserCache.loadItems().saveUser(fragment.user);
        // Runs last, after fragment.user and the cache already hold the new User.
        fragment.refreshBalance();
    }
}
