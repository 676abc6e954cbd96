/*
 * Receives the Volley success callback for SubmitGoodsInfoFragment, casts the payload to
 * BaseServerResponse and hides the loading indicator. It then either closes the fragment with an
 * empty result Intent or shows a failure toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;

class SubmitAddOrderResponseListener implements Response.Listener {

    final SubmitGoodsInfoFragment fragment;

    SubmitAddOrderResponseListener(SubmitGoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The raw Listener delivers an Object, so this cast only works if the request was parsed
        // into a BaseServerResponse.
        handleAddOrderResponse((BaseServerResponse) obj);
    }

    public void handleAddOrderResponse(BaseServerResponse<AddOrderResponse> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("\u6D3E\u5355\u6210\u529F");
            fragment.finishWithResult(new Intent());
            return;
        } else {
            // The server's reason text is shown for any non-null failed response. The fixed
            // fallback appears only when no response object arrived.
            AppBaseActivity.showToast(response != null ? response.reason : "\u6D3E\u5355\u8BF7\u6C42\u5931\u8D25");
            return;
        }
    }
}
