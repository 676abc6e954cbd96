/*
 * Response path of the remind request, always ending the loading state.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DriverTihuozhongRemindResponseListener implements Response.Listener<BaseServerResponse<Object>> {

    final DriverTihuozhongByDriverFragment fragment;

    DriverTihuozhongRemindResponseListener(DriverTihuozhongByDriverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only success is announced. An unsuccessful response just hides the loading indicator without
     * any message.
     */
    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        // Runs before the success check, so a null or failed response also clears the indicator
        // even though it shows nothing.
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("提醒成功");
        }
    }

}
