/*
 * Success handler for a push status update, created with the status that was sent. On success the
 * toast reports push turned on when that status is 1, and turned off for any other value.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class SettingPushResultListener implements Response.Listener<BaseServerResponse<Object>> {

    final SettingFragment fragment;
    final int type;

    SettingPushResultListener(SettingFragment _fragment, int _type) {
        fragment = _fragment;
        type = _type;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleResponse(response);
    }

    public void handleResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast(type == 1 ? "推送开启成功" : "推送关闭成功");
        } else {
            // On failure it shows the server reason, or a request-failed toast for a null
            // response.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }

}
