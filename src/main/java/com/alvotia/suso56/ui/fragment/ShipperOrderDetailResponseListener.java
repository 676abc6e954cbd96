/*
 * Applies an order-detail response to ShipperYiqianshouByShipperFragment. It stores the result in
 * the fragment's orderDetail field and uses isComment, isCollect, unCollection and unComment to
 * set collectFlagView, commentView and the collectionView label. An unsuccessful or null response
 * only hides the loading indicator.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class ShipperOrderDetailResponseListener implements Response.Listener {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperOrderDetailResponseListener(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleOrderDetailResponse((BaseServerResponse) obj);
    }

    public void handleOrderDetailResponse(BaseServerResponse<OrderDetail> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // orderDetail is overwritten before it is checked. A null result shows a toast and
            // calls finishWithoutResult, and execution still falls through to the null-guarded
            // branches below.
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
            // flag is true only when orderDetail is non-null and isComment holds. In that case
            // both views become visible, and the button label then depends on isCollect or
            // unCollection.
            if (flag) {
                fragment.collectFlagView.setVisibility(View.VISIBLE);
                fragment.commentView.setVisibility(View.VISIBLE);
                // isCollect wins over unCollection. When both are true, the collected label is set
                // and the method returns at once.
                if (fragment.orderDetail.isCollect()) {
                    fragment.collectionView.setText("\u5DF2\u6536\u85CF");
                    return;
                }
                // When neither isCollect nor unCollection holds, the button text is left unchanged.
                if (fragment.orderDetail.unCollection())
                    fragment.collectionView.setText("\u6536\u85CF");
                return;
            }
            // An uncommented order hides both views with GONE, so they take no layout space, and
            // sets the button to its comment label. If no branch matches, the views keep their
            // earlier state.
            if (fragment.orderDetail != null && fragment.orderDetail.unComment()) {
                fragment.collectFlagView.setVisibility(View.GONE);
                fragment.commentView.setVisibility(View.GONE);
                fragment.collectionView.setText("\u8BC4\u4EF7");
                return;
            }
        }
    }
}
