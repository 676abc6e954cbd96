/*
 * Volley success callback for the deposit refund on the driver-side awaiting-receipt fragment. The
 * raw object is cast to BaseServerResponse<Object> and the loading view is hidden. A success toast
 * and a finish with an empty result Intent follow only for a non-null, successful response.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 定金退还成功回调
 */
class DaishouhuoDriverRefundListener implements Response.Listener{

    final ShipperDaishouhuoByDriverFragment fragment;

    DaishouhuoDriverRefundListener(ShipperDaishouhuoByDriverFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

    public void onResponse(Object obj) {
        onRefundResult((BaseServerResponse<Object>)obj);
    }


    public void onRefundResult(BaseServerResponse<Object> response)
    {
        fragment.hideLoading();
        // On a null or failed response, there is no message and the fragment stays open.
        if(response == null || !response.isSuccess())
            return;
        AppBaseActivity.showToast("定金退还成功");
        fragment.finishWithResult(new Intent());
    }
}
