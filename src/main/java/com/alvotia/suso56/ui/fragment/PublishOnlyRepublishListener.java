/*
 * Handles the republish reply for DriverPublishDetailFragment. Loading is hidden first; on success
 * it shows a toast and closes the fragment with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PublishOnlyRepublishListener implements Response.Listener {

    PublishOnlyRepublishListener(DriverPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        this.handleRepublishResponse((BaseServerResponse)response);
    }

    public void handleRepublishResponse(BaseServerResponse<Object> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            AppBaseActivity.showToast("重新发布成功");
            this.fragment.finishWithResult(new Intent());
        } else {
            // A null response shows a fixed fallback; a refused one shows the server's reason and
            // leaves the fragment open.
            AppBaseActivity.showToast(response == null?"重新发布请求失败": response.reason);
        }

    }

    final DriverPublishDetailFragment fragment;

}
