/*
 * Handles an order-detail reply for DriverPublishDetailFragment. Loading is hidden first. A
 * successful reply carrying an OrderDetail opens OrderDetailActivity with it under order_detail,
 * and every other outcome ends in a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.OrderDetailActivity;

class PublishOnlyOrderListener implements Response.Listener {

    PublishOnlyOrderListener(DriverPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast is unchecked; a null or refused response shows the server reason if present,
     * otherwise the fallback.
     */
    @Override
    public void onResponse(Object response) {
        this.handleOrderDetail((BaseServerResponse)response);
    }

    public void handleOrderDetail(BaseServerResponse<OrderDetail> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            OrderDetail result = response.result;
            // A successful reply with a null result is treated as a failure and shows the fixed
            // message.
            if(result == null) {
                AppBaseActivity.showToast("订单详细请求失败！");
            } else {
                Intent intent = new Intent(this.fragment.getActivity(), OrderDetailActivity.class);
                intent.putExtra("order_detail", result);
                this.fragment.startActivity(intent);
            }
        } else {
            // Unlike the null check used elsewhere, a refused reply whose reason is null also gets
            // the fixed message. A null response gives the fallback, and a refused reply whose
            // reason is set shows that reason.
            AppBaseActivity.showToast(response != null && response.reason != null ? response.reason : "订单详细请求失败！");
        }

    }

    final DriverPublishDetailFragment fragment;

}
