/*
 * Turns an order-detail reply into navigation. After the loading indicator is hidden, failures and
 * missing details show the server's reason when one is present, otherwise a fixed message. A
 * non-null detail opens the order detail screen with the detail attached.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.OrderDetailActivity;

class PublishDetailOrderListener implements Response.Listener {
    final ShipperPublishDetailFragment fragment;

    public void onResponse(Object obj) {
        handleDetailResponse((BaseServerResponse<OrderDetail>) obj);
    }


    public void handleDetailResponse(BaseServerResponse<OrderDetail> response) {
        fragment.hideLoading();

        // A failed request shows the server reason if present, otherwise the fallback.
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null && response.reason != null ? response.reason : "订单详细请求失败！");
            return;
        }

        OrderDetail orderDetail = response.result;
        // Unlike the failure branch, this one only checks the reason for null, because the
        // response is already known to be non-null here.
        if (orderDetail == null) {
            AppBaseActivity.showToast(response.reason != null ? response.reason : "订单详细请求失败！");
            return;
        }

        Intent orderDetailIntent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        orderDetailIntent.putExtra("order_detail", orderDetail);
        fragment.startActivity(orderDetailIntent);
    }

    PublishDetailOrderListener(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
