/*
 * Handles the server reply to a dispatch (add-order) request from DispatchInfoFragment. A
 * successful reply shows a success toast, sets RESULT_OK on the host activity and closes the
 * fragment with the same extra-less Intent. A failed or null reply only shows the server's reason
 * or a fallback text.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;

class AddOrderListener implements Response.Listener<BaseServerResponse<AddOrderResponse>> {

    final DispatchInfoFragment fragment;
    AddOrderListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(BaseServerResponse<AddOrderResponse> response) {
        handleAddOrderResult(response);
    }

    public void handleAddOrderResult(BaseServerResponse<AddOrderResponse> response)
    {
        fragment.hideLoading();
        if (response != null && response.isSuccess())
        {
            AppBaseActivity.showToast("派单成功!");
            Intent data = new Intent();
            // setResult has to be called before the activity finishes for the calling screen to
            // receive RESULT_OK.
            this.fragment.getActivity().setResult(Activity.RESULT_OK, data);
            this.fragment.finishWithResult(data);
        }
        else
        {
            AppBaseActivity.showToast(response != null? response.reason: "派单请求失败");
        }
    }

}
