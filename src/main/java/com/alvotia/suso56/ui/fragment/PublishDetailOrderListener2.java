/*
 * Handles an order-detail reply for DriverMyPublishDetailFragment. A successful reply that carries
 * an OrderDetail opens OrderDetailActivity with it. A successful reply with no result, a refused
 * reply or a null reply each end in a toast instead. Loading is hidden first in every case.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.OrderDetailActivity;

class PublishDetailOrderListener2 implements Response.Listener {

    PublishDetailOrderListener2(DriverMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        this.handleOrderDetail((BaseServerResponse)response);
    }

    public void handleOrderDetail(BaseServerResponse<OrderDetail> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            OrderDetail result = response.result;
            // Success alone is not enough: a null result shows a fixed failure message and starts
            // nothing.
            if(result == null) {
                AppBaseActivity.showToast("订单详细请求失败！");
            } else {
                Intent intent = new Intent(this.fragment.getActivity(), OrderDetailActivity.class);
                // putExtra only compiles here if OrderDetail is Serializable or Parcelable; the
                // receiver reads it under order_detail.
                intent.putExtra("order_detail", result);
                this.fragment.startActivity(intent);
            }
        } else {
            // A null response uses a fixed fallback; a refused one shows the server's reason.
            AppBaseActivity.showToast(response == null?"请求失败!": response.reason);
        }

    }

    final DriverMyPublishDetailFragment fragment;

}
