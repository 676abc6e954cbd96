/*
 * Handles the reply to a verification-code request for RegisterFragment. The loading indicator is
 * hidden first. Success shows a fixed toast and starts the fragment's countdown; failure shows the
 * server reason, or a fixed fallback when the reply is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class RegisterVerifyCodeListener
    implements Response.Listener
{

    RegisterVerifyCodeListener(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleVerifyCodeResponse((BaseServerResponse)obj);
    }

    public void handleVerifyCodeResponse(BaseServerResponse<Object> response)
    {
        registerFragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            AppBaseActivity.showToast("\u83B7\u53D6\u9A8C\u8BC1\u7801\u6210\u529F");
            // The countdown starts only after the server confirms, so a failed request never
            // starts it.
            registerFragment.startCountdown();
        } else
        {
            String s;
            if(response != null)
                s = response.reason;
            else
                s = "\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF01";
            AppBaseActivity.showToast(s);
        }
    }

    final RegisterFragment registerFragment;
}
