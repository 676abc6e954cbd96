/*
 * Handles the reply to a feedback submission from a FeedBackFragment: onResponse forwards to
 * handleFeedBackResponse. That method clears loading, then on success toasts and closes the
 * fragment through finishWithoutResult, and otherwise toasts the failure.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Violation;

/**
 * 意见反馈
 */
class FeedBackResponseListener implements Response.Listener<BaseServerResponse<Violation>> {
    final FeedBackFragment fragment;

    FeedBackResponseListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    public void handleFeedBackResponse(BaseServerResponse<Violation> response) {
        fragment.hideLoading();
        // A null response shows the fixed fallback text; a non-null unsuccessful one shows the
        // server's reason.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("意见反馈成功");
            fragment.finishWithoutResult();
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
    }

    @Override
    public void onResponse(BaseServerResponse<Violation> response) {
        handleFeedBackResponse(response);
    }
}
