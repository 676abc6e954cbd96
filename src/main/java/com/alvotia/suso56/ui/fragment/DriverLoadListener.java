/*
 * Handles the user-info reply for the driver shown in DispatchFragment. On success it stores the
 * user as the fragment's driver, displays it, then requests comment stats for the userId captured
 * at construction. On failure it shows a toast and closes the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class DriverLoadListener implements Response.Listener<BaseServerResponse<User>> {
    final DispatchFragment fragment;
    final long userId;
    DriverLoadListener(DispatchFragment fragment, long userId)
    {
        this.fragment = fragment;
        this.userId = userId;
    }
    @Override
    public void onResponse(BaseServerResponse<User> response) {
        handleUserInfoResult(response);
    }

    public void handleUserInfoResult(BaseServerResponse<User> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // driver is assigned before showDriver, and later handlers such as
            // AddFriendResponseListener read it back from the fragment.
            fragment.driver = response.result;
            fragment.showDriver(fragment.driver);
            fragment.loadCommentStats(userId);

        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "获取用户信息失败");
            fragment.finishWithoutResult();
        }
    }
}
