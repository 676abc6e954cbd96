/*
 * Handles the reply to the pay reminder request of ShipperDaizhifuByDriverFragment. It always
 * hides the loading indicator and shows a success toast only for a non-null successful response. A
 * failed or null response produces no message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DriverReminderListener implements Response.Listener {
    final ShipperDaizhifuByDriverFragment fragment;

    DriverReminderListener(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((BaseServerResponse<Object>) o);
    }

    public void handleResponse(BaseServerResponse<Object> result) {
        fragment.hideLoading();
        if (result != null && result.isSuccess()) {
            AppBaseActivity.showToast("提醒成功");
        }
    }
}
