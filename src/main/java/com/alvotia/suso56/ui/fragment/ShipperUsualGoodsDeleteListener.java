/*
 * Handles the reply to deleting a saved trade. After the loading indicator is hidden, a success
 * shows a toast and reloads the list from the start with loadPage(true). A failure shows the
 * server's reason, or a fixed fallback when the reply is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperUsualGoodsDeleteListener implements Response.Listener {
    final ShipperUsualGoodsFragment fragment;

    ShipperUsualGoodsDeleteListener(ShipperUsualGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((BaseServerResponse) response);
    }

    public void handleDeleteResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if ((response != null) && (response.isSuccess())) {
            AppBaseActivity.showToast("删除成功");
            fragment.loadPage(true);
            return;
        }
        AppBaseActivity.showToast(response != null ? response.reason : "删除失败！");
    }
}
