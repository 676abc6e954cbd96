/*
 * Volley success callback for a pending-confirmation order request. After casting the raw object
 * and hiding the loading view, it finishes the fragment with an empty result Intent only on a
 * non-null, successful response. Otherwise nothing further happens.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 请求成功回调
 */
class DaiquerenShipperSuccessListener implements Response.Listener
{

    final ShipperDaiquerenFragment fragment;

    DaiquerenShipperSuccessListener(ShipperDaiquerenFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onResponse(Object obj) {
        onConfirmResult((BaseServerResponse<Object>)obj);
	}

    public void onConfirmResult(BaseServerResponse<Object> response)
    {
        fragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            fragment.finishWithResult(new Intent());
            return;
        }
    }
}
