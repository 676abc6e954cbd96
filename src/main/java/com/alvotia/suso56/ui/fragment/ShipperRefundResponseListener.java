/*
 * Handles a reply for ShipperDaishouhuoByShipperFragment. It always hides the loading indicator. A
 * non-null successful response finishes with an empty result Intent; otherwise it shows the
 * server's reason, or a generic request-failed text when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperRefundResponseListener implements Response.Listener {
    final ShipperDaishouhuoByShipperFragment fragment;

    ShipperRefundResponseListener(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the request delivered a parsed BaseServerResponse rather than another
        // type.
        handleResponse((BaseServerResponse<Object>) o);
    }

    public void handleResponse(BaseServerResponse<Object> result) {
        fragment.hideLoading();
        if (result != null && result.isSuccess()) {
            fragment.finishWithResult(new Intent());
        } else {
            AppBaseActivity.showToast(result != null ? result.reason : "请求失败！");
        }
    }
}
