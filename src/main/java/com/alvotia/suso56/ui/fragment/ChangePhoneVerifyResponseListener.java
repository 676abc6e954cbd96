/*
 * Handles the verification reply on the change-phone screen. Success opens NewMobileActivity;
 * failure shows the server's reason or a fixed default message.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.NewMobileActivity;

class ChangePhoneVerifyResponseListener implements Response.Listener {

    final ChangePhoneFragment fragment;

    ChangePhoneVerifyResponseListener(ChangePhoneFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response){
        handleVerifyResponse((BaseServerResponse<Object>) response);
    }

    public void handleVerifyResponse(BaseServerResponse<Object> response){
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(fragment.getActivity(), NewMobileActivity.class);
            // The fragment is not finished here, so its activity stays beneath the newly started
            // one.
            fragment.startActivity(intent);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "修改密码失败！");
        }
    }
}
