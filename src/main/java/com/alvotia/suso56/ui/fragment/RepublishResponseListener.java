/*
 * Handles the reply to republishing from an EditCarSourceFragment. After loading is cleared,
 * success toasts and finishes the fragment with an Intent holding the returned DriverTrade.
 * Failure toasts the server's reason, or a fixed fallback text when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverTrade;

class RepublishResponseListener implements Response.Listener<BaseServerResponse<DriverTrade>> {
    final EditCarSourceFragment fragment;

    RepublishResponseListener(EditCarSourceFragment fragment) {
        this.fragment = fragment;
    }

    public void handleRepublishResponse(BaseServerResponse<DriverTrade> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("重新发布成功");
            Intent intent = new Intent();
            // The receiver of this result must read it back under the same "driver_trade" key.
            intent.putExtra("driver_trade", response.result);
            fragment.finishWithResult(intent);
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "重新发布请求失败");
    }

    @Override
    public void onResponse(BaseServerResponse<DriverTrade> response) {
        handleRepublishResponse(response);
    }
}
