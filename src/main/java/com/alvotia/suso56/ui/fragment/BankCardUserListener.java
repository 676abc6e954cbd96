/*
 * Handles the server's user reply for the bank card fragment. On success it stores the user on the
 * fragment, rewrites the avatar URL through ApiUrls.ensureHttpUrl, marks loading complete, caches
 * the user and refreshes the card list. On failure it shows a toast and stops.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import app.common.ApiUrls;

class BankCardUserListener implements Response.Listener {
    final BankCardFragment fragment;

    public void onResponse(Object obj) {
        handleUserResponse((BaseServerResponse<User>) obj);
    }


    /**
     * The loading indicator is hidden on every path. A failed response, a null response, or a
     * success with no result all end in a toast and leave fragment.user unchanged.
     */
    public void handleUserResponse(BaseServerResponse<User> response) {
        fragment.hideLoading();
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            return;
        }
        if (response.result == null) {
            AppBaseActivity.showToast("请求失败");
            return;
        }

        fragment.user = response.result;
        fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(fragment.user.getHead_pic()));
        if (fragment.user.getBusiness_card() != null) {
            fragment.user.setBusiness_card(fragment.user.getBusiness_card());
        }
        fragment.onLoadComplete(true);
        // The user is cached only after the avatar URL is rewritten, so the cached copy holds the
        // rewritten URL.
        UserCache.loadItems().saveUser(fragment.user);
        fragment.refreshCardList();
    }

    BankCardUserListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }
}
