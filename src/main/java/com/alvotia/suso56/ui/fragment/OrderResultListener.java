/*
 * Reply handler for a DispatchInfoFragment order request that acts only on failure. A null or
 * unsuccessful reply shows the server's reason or a fallback toast. A successful reply does
 * nothing, and the loading indicator is never touched.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class OrderResultListener implements Response.Listener<BaseServerResponse<Object>> {
    final DispatchInfoFragment fragment;
    OrderResultListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleOrderResult(response);
    }
    public void handleOrderResult(BaseServerResponse<Object> response)
    {
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
