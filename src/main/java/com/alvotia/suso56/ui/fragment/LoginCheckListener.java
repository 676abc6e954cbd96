/*
 * Response listener that shows a toast when the response is null or unsuccessful. A successful
 * response triggers no action here.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class LoginCheckListener implements Response.Listener<BaseServerResponse<Object>> {

    final MsgLoginFragment fragment;

    LoginCheckListener(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        if (response == null || !response.isSuccess()) {
            // The server's reason is shown when a response exists; a null response falls back to
            // the fixed "request failed" text.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }

}
