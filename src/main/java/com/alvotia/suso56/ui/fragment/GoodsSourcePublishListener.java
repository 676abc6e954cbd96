/*
 * Handles the reply to publishing a goods source from an EditGoodsSourceFragment. After loading is
 * cleared, success toasts and finishes the fragment with an Intent holding the returned
 * ShipperTrade. Failure toasts the server's reason, or a fallback text when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

class GoodsSourcePublishListener implements Response.Listener<BaseServerResponse<ShipperTrade>> {
    final EditGoodsSourceFragment fragment;

    GoodsSourcePublishListener(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    public void handleGoodsSourcePublishResponse(BaseServerResponse<ShipperTrade> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("货源发布成功");
            Intent intent = new Intent();
            // Whatever reads this result has to use the same "shipper_trade" key to get the trade
            // back.
            intent.putExtra("shipper_trade", response.result);
            fragment.finishWithResult(intent);
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
    }

    @Override
    public void onResponse(BaseServerResponse<ShipperTrade> response) {
        handleGoodsSourcePublishResponse(response);
    }
}
