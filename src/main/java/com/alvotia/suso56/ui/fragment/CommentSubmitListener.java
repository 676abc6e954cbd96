/*
 * Handles the reply to a comment submission. On success it finishes the fragment with an empty
 * result Intent. A null or failed reply leaves the fragment open and toasts the server's reason or
 * a fallback message, and the loader is hidden in both cases.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class CommentSubmitListener implements Response.Listener {

    final CommentDriverFragment fragment;

    CommentSubmitListener(CommentDriverFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        handleSubmitResponse((BaseServerResponse<Object>) response);
    }

    public void handleSubmitResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            fragment.finishWithResult(new Intent());
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "评价失败！");
        }
    }

}
