/*
 * Turns a payment result message into a toast and an activity outcome. The handler is bound to the
 * looper of the thread that constructs it. Only messages with what 1 are handled; all others are
 * ignored.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import app.security.PayResult;

/**
 * 处理支付结果
 */
class PayResultHandler extends Handler {

    final AliPayActivity activity;

    PayResultHandler(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must hold the raw result string; any other object type makes this cast
                // throw ClassCastException.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    AppBaseActivity.showToast("支付成功");
                    // On success the activity finishes with an empty result intent. Status 8000
                    // and every other status finish without a result and differ only in the toast
                    // text.
                    activity.finishWithResult(new Intent());
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        AppBaseActivity.showToast("支付结果确认中");
                    } else {
                        AppBaseActivity.showToast("支付失败");
                    }
                    activity.finishWithoutResult();
                }
                break;
            default:
                break;
        }
    }
}
