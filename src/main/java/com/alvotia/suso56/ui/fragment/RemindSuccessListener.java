/*
 * Handles Volley's success callback for an order reminder. The raw object is cast and passed to
 * handleRemindResult, which hides the loading indicator and toasts either success or the server's
 * reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/** 提醒订单 回调 */
class RemindSuccessListener implements Response.Listener {

    final DriverMyOrderFragment fragment;

    RemindSuccessListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Object respResult) {
        handleRemindResult((BaseServerResponse<Object>) respResult);
    }

    public void  handleRemindResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // Unlike the cancel, collect and delete handlers, success here does not reload the order
        // list. A null response falls back to the fixed failure text.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("提醒成功");
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "提醒失败！");
        }
    }

}
