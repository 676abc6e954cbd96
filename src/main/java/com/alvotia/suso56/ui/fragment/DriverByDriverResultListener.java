/*
 * Success callback for the submit request of DriverChengyunzhongByDriverFragment. It hides the
 * loading indicator and, on success, ends the screen through finishWithResult. Otherwise it shows
 * the server's reason, or a fixed message when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DriverByDriverResultListener implements Response.Listener {
    final DriverChengyunzhongByDriverFragment fragment;

    DriverByDriverResultListener(DriverChengyunzhongByDriverFragment driverChengyunzhongByDriverFragment) {
        this.fragment = driverChengyunzhongByDriverFragment;
    }

    @Override
    public void onResponse(Object response) {
        handleIntentResponse((BaseServerResponse) response);
    }

    public void handleIntentResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // A fresh, empty Intent is passed, so no extras go back with the result.
            fragment.finishWithResult(new Intent());
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
