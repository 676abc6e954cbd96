/*
 * Handles the republish reply for DriverMyPublishDetailFragment. After hiding loading, success
 * shows a toast and closes the fragment with a result, and anything else shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PublishDetailRepublishListener implements Response.Listener {

    PublishDetailRepublishListener(DriverMyPublishDetailFragment fragment) {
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
            // An empty Intent is passed, so the caller gets a result with no extras.
            this.fragment.finishWithResult(new Intent());
        } else {
            AppBaseActivity.showToast(response == null?"重新发布请求失败": response.reason);
        }

    }

    final DriverMyPublishDetailFragment fragment;


}
