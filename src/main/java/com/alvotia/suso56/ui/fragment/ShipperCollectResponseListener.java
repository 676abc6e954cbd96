/*
 * Handles the Volley success callback for ShipperYiqianshouByShipperFragment. It casts the
 * payload, hides the loading indicator, and finishes the fragment with an empty result Intent only
 * when the response reports success.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperCollectResponseListener implements Response.Listener {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperCollectResponseListener(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleCollectResponse((BaseServerResponse) obj);
    }

    public void handleCollectResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null or failed response shows no toast and leaves the fragment open, with only the
        // loading indicator cleared.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("\u6536\u85CF\u8BA2\u5355\u6210\u529F");
            fragment.finishWithResult(new Intent());
        }
    }
}
