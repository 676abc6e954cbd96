/*
 * Handles the reply to publishing a goods source. Failure shows the server's reason or a fallback.
 * Success shows a confirmation and closes the screen without a result.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PublishDetailPublishListener implements Response.Listener {
    final ShipperPublishDetailFragment fragment;

    public void onResponse(Object obj) {
        handlePublishResultResponse((BaseServerResponse<Object>) obj);
    }


    public void handlePublishResultResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            return;
        }

        AppBaseActivity.showToast("货源发布成功");
        fragment.finishWithoutResult();
    }

    PublishDetailPublishListener(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
