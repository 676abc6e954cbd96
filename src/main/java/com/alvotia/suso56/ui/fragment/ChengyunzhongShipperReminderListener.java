/*
 * Volley success callback for the shipper's delivery reminder. The raw response is cast to
 * BaseServerResponse<Object> and the loading view is hidden. A success toast appears only for a
 * non-null, successful response. Unlike the refund callbacks, the fragment stays open in every
 * case.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 提醒成功回调
 */
class ChengyunzhongShipperReminderListener implements Response.Listener
{

    final ShipperChengyunzhongByShipperFragment fragment;

    ChengyunzhongShipperReminderListener(ShipperChengyunzhongByShipperFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onResponse(Object obj) {
        onReminderResult((BaseServerResponse<Object>)obj);
	}
    public void onReminderResult(BaseServerResponse<Object> response)
    {
        fragment.hideLoading();
        if(response == null || !response.isSuccess())
            return;
        AppBaseActivity.showToast("提醒成功");
    }
}
