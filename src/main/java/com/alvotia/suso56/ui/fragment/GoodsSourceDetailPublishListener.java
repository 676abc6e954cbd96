/*
 * Handles the add-order reply on the publish detail screen. After closing the progress indicator,
 * a successful reply shows a toast and opens OrderDetailContainerActivity for the new order. A
 * failed reply shows the server's reason, or a fixed message when the reply is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;

class GoodsSourceDetailPublishListener implements Response.Listener<BaseServerResponse<AddOrderResponse>> {

    final GoodsSourceDetailPublishFragment fragment;


    GoodsSourceDetailPublishListener(GoodsSourceDetailPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final BaseServerResponse<AddOrderResponse> response) {

        fragment.dismissProgress();

        if (response != null && response.isSuccess()) {

            AppBaseActivity.showToast("抢单成功，等待货主接单");

            // The order id is read from the reply's result, so a successful reply must carry one;
            // order_creator is passed as 1, the same value the other detail screen uses.
            long orderId = response.result.getId();
            Intent intent = new Intent(fragment.getActivity(), OrderDetailContainerActivity.class);
            intent.putExtra("order_creator", 1);
            intent.putExtra("order_id", orderId);
            fragment.startActivity(intent);

        } else {

            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }

    }
}
