/*
 * Reports a failed platform registration post from PushReceiver.sendDeviceIdWithPlatform through
 * AppBaseActivity.showNetworkError; no retry is made.
 */
package com.alvotia.suso56.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PlatformErrorListener implements Response.ErrorListener {
    final PushReceiver receiver;

    PlatformErrorListener(PushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }
}
