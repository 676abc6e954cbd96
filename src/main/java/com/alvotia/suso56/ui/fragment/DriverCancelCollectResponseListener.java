/*
 * Receives a Volley success callback for ShipperYiqianshouByDriverFragment, casts the payload to
 * BaseServerResponse and hides the loading indicator. A successful response closes the fragment
 * with an empty Intent as its result. Any other outcome shows a toast and keeps the fragment open.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DriverCancelCollectResponseListener implements Response.Listener {

    final ShipperYiqianshouByDriverFragment fragment;

    DriverCancelCollectResponseListener(ShipperYiqianshouByDriverFragment shipperYiqianshouByDriverFragment) {
        fragment = shipperYiqianshouByDriverFragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The raw Listener delivers an Object, so this unchecked cast only works if the request
        // was parsed into a BaseServerResponse.
        handleCancelCollectResponse((BaseServerResponse) obj);
    }

    public void handleCancelCollectResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("\u53D6\u6D88\u6536\u85CF\u6210\u529F");
            fragment.finishWithResult(new Intent());
            return;
        } else {
            // A non-null failed response shows the server's reason. The built-in text appears only
            // when the response itself is null.
            AppBaseActivity.showToast(response != null ? response.reason : "\u53D6\u6D88\u6536\u85CF\u5931\u8D25\uFF01");
            return;
        }
    }
}
