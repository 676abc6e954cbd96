/*
 * Volley success callback for confirming receipt on the driver-side awaiting-receipt fragment.
 * After the loading view is hidden, a successful response finishes the fragment with an empty
 * result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 确认收货回调
 */
class DaishouhuoDriverConfirmListener implements Response.Listener
{

    final ShipperDaishouhuoByDriverFragment fragment;

    public void onResponse(Object obj) {
        onConfirmResult((BaseServerResponse<Object>)obj);
    }

    DaishouhuoDriverConfirmListener(ShipperDaishouhuoByDriverFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

    public void onConfirmResult(BaseServerResponse<Object> response)
    {
        fragment.hideLoading();
        if(response != null && response.isSuccess()){
            fragment.finishWithResult(new Intent());
        } else {
            // A failed response shows the server's reason text. A null response falls back to the
            // fixed receipt-confirmation-failed message.
            AppBaseActivity.showToast(response != null ? response.reason : "确认收货失败");
        }
        return;
    }
}
