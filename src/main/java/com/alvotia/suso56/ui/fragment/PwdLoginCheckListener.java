/*
 * Handles a check reply for PwdLoginFragment. It does nothing on success; on failure it shows the
 * server's reason, or a fixed fallback message when the reply is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PwdLoginCheckListener
    implements Response.Listener
{

    PwdLoginCheckListener(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleCheckResponse((BaseServerResponse)obj);
    }

    public void handleCheckResponse(BaseServerResponse<Object> response)
    {
        // Only failure produces output here; success does not touch the loading indicator or the
        // fragment.
        if(response == null || !response.isSuccess())
        {
            String s;
            if(response != null)
                s = response.reason;
            else
                s = "\u8BF7\u6C42\u5931\u8D25";
            AppBaseActivity.showToast(s);
        }
    }

    final PwdLoginFragment pwdLoginFragment;
}
