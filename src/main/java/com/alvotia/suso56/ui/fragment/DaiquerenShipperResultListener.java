/*
 * Volley success callback for a pending-confirmation order request. The raw object is cast to
 * BaseServerResponse<Object> and the loading view is hidden. The fragment finishes with an empty
 * result Intent only when the response is non-null and successful. A failed response leaves the
 * screen as it is, with no message.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 请求成功回调
 */
class DaiquerenShipperResultListener implements Response.Listener{

    final ShipperDaiquerenFragment shipperDaiquerenFragment;
    DaiquerenShipperResultListener(ShipperDaiquerenFragment fragment)
    {
        shipperDaiquerenFragment = fragment;
    }

	public void onResponse(Object obj) {
			onConfirmResult((BaseServerResponse<Object>)obj);
	}

    public void onConfirmResult(BaseServerResponse<Object> response)
    {
        shipperDaiquerenFragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            shipperDaiquerenFragment.finishWithResult(new Intent());
            return;
        }
    }
}
