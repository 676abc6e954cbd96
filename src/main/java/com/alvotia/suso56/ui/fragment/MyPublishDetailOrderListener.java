/*
 * Turns an order-detail reply into navigation. After the loading indicator is hidden, a failed
 * response shows its reason, or a fallback when the response is null. A success with a null detail
 * shows a different fixed message. Only a non-null detail opens the order detail screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.OrderDetailActivity;

class MyPublishDetailOrderListener implements Response.Listener {
    final ShipperMyPublishDetailFragment fragment;

    public void onResponse(Object obj) {
        handleOrderDetailResponse((BaseServerResponse<OrderDetail>) obj);
    }


    public void handleOrderDetailResponse(BaseServerResponse<OrderDetail> response) {
        fragment.hideLoading();
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败!");
            return;
        }

        OrderDetail orderDetail = response.result;
        if (orderDetail == null) {
            AppBaseActivity.showToast("订单详细请求失败！");
            return;
        }

        Intent orderDetailIntent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        // For putExtra to compile with this argument, OrderDetail must be Serializable or
        // Parcelable. The receiving screen reads it under the key order_detail.
        orderDetailIntent.putExtra("order_detail", orderDetail);
        fragment.startActivity(orderDetailIntent);
    }

    MyPublishDetailOrderListener(ShipperMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
