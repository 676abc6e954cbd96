/*
 * Handles the QR login result. Success finishes QRLoginFragment at once with an empty Intent.
 * Failure shows the server reason or a fixed fallback, then schedules QrLoginRetryTask, which
 * finishes the fragment with the same empty Intent later.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.os.Handler;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginResultListener
    implements Response.Listener
{

    QrLoginResultListener(QRLoginFragment qrLoginFragment)
    {
        this.qrLoginFragment = qrLoginFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQrLoginResult((BaseServerResponse)obj);
    }

    public void handleQrLoginResult(BaseServerResponse<Object> response)
    {
        if(response != null && response.isSuccess())
        {
            qrLoginFragment.finishWithResult(new Intent());
        } else
        {
            // After the toast, new Handler() binds to the calling thread's Looper, so the
            // scheduled task runs on that thread after 2000 ms.
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25");
            (new Handler()).postDelayed(new QrLoginRetryTask(this), 2000L);
        }
    }

    final QRLoginFragment qrLoginFragment;
}
