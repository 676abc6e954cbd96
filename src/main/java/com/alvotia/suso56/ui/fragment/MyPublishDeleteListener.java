/*
 * Handles the reply to deleting a published goods source. After the loading indicator is hidden, a
 * failure shows the server's reason, or a fixed message when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class MyPublishDeleteListener implements Response.Listener {
    final ShipperMyPublishFragment fragment;

    public void onResponse(Object obj) {
        handleDeleteResponse((BaseServerResponse<Object>) obj);
    }


    public void handleDeleteResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "删除发布失败！");
            return;
        }

        AppBaseActivity.showToast("删除发布成功");
        // A successful delete shows a confirmation, then reloads the list by calling
        // loadPage(true).
        fragment.loadPage(true);
    }

    MyPublishDeleteListener(ShipperMyPublishFragment fragment) {
        this.fragment = fragment;
    }
}
