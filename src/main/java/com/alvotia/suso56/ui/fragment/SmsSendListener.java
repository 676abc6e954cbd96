/*
 * HTTP callback used by AddPolicyRunnable that reaches the fragment through its owner. Both
 * outcomes hide loading: success only logs the raw result, and an error is logged and shown as a
 * toast of its message.
 */
package com.alvotia.suso56.ui.fragment;

import app.net.HttpUtil;
import app.log.Logger;

import com.alvotia.base.AppBaseActivity;

class SmsSendListener implements HttpUtil.HttpCallback {

    final AddPolicyRunnable owner;

    SmsSendListener(AddPolicyRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        owner.fragment.hideLoading();
        Logger.log(result);
    }

    @Override
    public void onError(Exception e) {
        owner.fragment.hideLoading();
        Logger.log(e.toString());
        AppBaseActivity.showToast(e.getMessage());
    }

}
