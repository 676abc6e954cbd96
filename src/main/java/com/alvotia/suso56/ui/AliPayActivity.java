/*
 * Reads the order string from the alipay_pay_info extra on creation and runs an AliPayRunnable
 * with it on a new thread, away from the UI thread.
 */
package com.alvotia.suso56.ui;

import android.os.Bundle;
import android.os.Handler;

import com.alvotia.base.AppBaseActivity;

public class AliPayActivity extends AppBaseActivity {

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with this activity when the instance is created, before onCreate runs.
     */
    Handler handler = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 支付宝支付订单信息
        String payInfo = getIntent().getStringExtra("alipay_pay_info");
        startAlipay(payInfo);
    }

    /**
     * 在新线程中发起支付
     */
    private void startAlipay(String payInfo) {
        AliPayRunnable aliPayRunnable = new AliPayRunnable(this, payInfo);
        Thread payThread = new Thread(aliPayRunnable);
        payThread.start();
    }
}
