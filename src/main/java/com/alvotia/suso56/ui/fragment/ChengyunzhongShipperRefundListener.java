/*
 * Volley success callback for the shipper-side deposit refund. The raw response is cast to
 * BaseServerResponse<Object>, and the loading view is hidden. A success toast is shown and the
 * fragment finishes with an empty result Intent only when the response is non-null and successful.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 定金退还成功回调
 */
class ChengyunzhongShipperRefundListener implements Response.Listener{

    final ShipperChengyunzhongByShipperFragment fragment;

    ChengyunzhongShipperRefundListener(ShipperChengyunzhongByShipperFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

    public void onResponse(Object obj) {
        onRefundResult((BaseServerResponse<Object>)obj);
    }


    public void onRefundResult(BaseServerResponse<Object> response)
    {
        fragment.hideLoading();
        // On a null or failed response, nothing is shown and the fragment stays open.
        if(response == null || !response.isSuccess())
            return;
        AppBaseActivity.showToast("定金退还成功");
        fragment.finishWithResult(new Intent());
    }

}
