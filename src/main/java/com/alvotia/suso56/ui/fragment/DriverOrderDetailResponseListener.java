/*
 * Applies an order-detail response to ShipperYiqianshouByDriverFragment. It stores the result in
 * the fragment's orderDetail field and uses isComment, isCollect and unComment to set
 * flagContainer, commentContainer and the collectButton label. A null or unsuccessful response
 * only hides the loading indicator.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class DriverOrderDetailResponseListener implements Response.Listener {

    final ShipperYiqianshouByDriverFragment fragment;

    DriverOrderDetailResponseListener(ShipperYiqianshouByDriverFragment shipperYiqianshouByDriverFragment) {
        fragment = shipperYiqianshouByDriverFragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleOrderDetailResponse((BaseServerResponse) obj);
    }

    public void handleOrderDetailResponse(BaseServerResponse<OrderDetail> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // The fragment's orderDetail is overwritten before any check. When the result is null,
            // the code shows a toast and calls finishWithoutResult, then carries on to the
            // null-guarded checks below.
            fragment.orderDetail = response.result;
            if (fragment.orderDetail == null) {
                AppBaseActivity.showToast("\u8BA2\u5355\u8BE6\u7EC6\u8BF7\u6C42\u5931\u8D25\uFF01");
                fragment.finishWithoutResult();
            }
            boolean flag;
            if (fragment.orderDetail != null && fragment.orderDetail.isComment())
                flag = true;
            else
                flag = false;
            // A commented order makes both containers visible. If isCollect holds, the button gets
            // its collected label and the method returns; otherwise the label changes only when
            // unComment holds.
            if (flag) {
                fragment.flagContainer.setVisibility(View.VISIBLE);
                fragment.commentContainer.setVisibility(View.VISIBLE);
                if (fragment.orderDetail.isCollect()) {
                    fragment.collectButton.setText("\u5DF2\u6536\u85CF");
                    return;
                }
                if (fragment.orderDetail.unComment())
                    fragment.collectButton.setText("\u6536\u85CF");
                return;
            }
            // An uncommented order hides both containers, using GONE so they take no layout space,
            // and relabels the button. If none of the cases match, the views are left as they
            // were.
            if (fragment.orderDetail != null && fragment.orderDetail.unComment()) {
                fragment.flagContainer.setVisibility(View.GONE);
                fragment.commentContainer.setVisibility(View.GONE);
                fragment.collectButton.setText("\u8BC4\u4EF7");
                return;
            }
        }
    }
}
