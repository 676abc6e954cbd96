package com.alvotia.suso56.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付
 *
 */
class AliPayRunnable implements Runnable {
	final AliPayActivity activity;
	final String orderInfo;

	AliPayRunnable(AliPayActivity var1, String var2) {
		this.activity = var1;
		this.orderInfo = var2;
	}

	@Override
	public void run() {
		// PayTask.pay blocks, so this runs off the main thread; the result returns via the handler
		// as what 1.
		PayTask var1 = new PayTask(this.activity);
		String var3 = var1.pay(this.orderInfo);
		Message var4 = new Message();
		var4.what = 1;
		var4.obj = var3;
		this.activity.handler.sendMessage(var4);
	}
}
