/*
 * Handles the reply to a reminder request from ShipperDaizhifuByShipperFragment. Loading is hidden
 * in every case, and only a successful response shows a success toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class RemindResponseListener implements Response.Listener<BaseServerResponse<Object>> {

    final ShipperDaizhifuByShipperFragment fragment;

    RemindResponseListener(ShipperDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleRemindResult(response);
    }

    public void handleRemindResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null or failed response ends without any message.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("提醒成功");
        }
    }
}
