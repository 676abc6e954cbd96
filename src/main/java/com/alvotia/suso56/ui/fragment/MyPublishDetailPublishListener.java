/*
 * Handles the reply to publishing a goods source from the detail screen. A failure shows the
 * server's reason or a fallback. A success shows a confirmation and finishes the fragment with a
 * result.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class MyPublishDetailPublishListener implements Response.Listener {
    final ShipperMyPublishDetailFragment fragment;

    public void onResponse(Object obj) {
        handlePublishResponse((BaseServerResponse<Object>) obj);
    }


    public void handlePublishResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            return;
        }

        AppBaseActivity.showToast("货源发布成功");
        // The empty Intent carries no extras, so the caller learns only that the publish
        // succeeded.
        fragment.finishWithResult(new Intent());
    }

    MyPublishDetailPublishListener(ShipperMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
