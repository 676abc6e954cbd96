/*
 * Handles the send-code reply. On success it confirms with a toast and starts the fragment's
 * resend countdown. Otherwise it shows the server's reason or a default failure text.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ChangePhoneSendCodeResponseListener implements Response.Listener{

    final ChangePhoneFragment fragment;

    ChangePhoneSendCodeResponseListener(ChangePhoneFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response){
        handleSendCodeResponse((BaseServerResponse<Object>) response);
    }

    public void handleSendCodeResponse(BaseServerResponse<Object> response){
        // Loading is hidden first, so the indicator closes on both success and failure.
        fragment.hideLoading();
        if (response != null && response.isSuccess()){
            AppBaseActivity.showToast("获取验证码成功");
            fragment.startCountdown();
        }else {
            AppBaseActivity.showToast(response !=null ? response.reason :"获取验证码失败！");
        }
    }
}
