/*
 * Runs the Alipay SDK's blocking pay call off the UI thread, then hands the result string to the
 * activity's handler as a message whose what field is 1.
 */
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

	AliPayRunnable(AliPayActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		String result = new PayTask(this.activity).pay(this.orderInfo);
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		this.activity.handler.sendMessage(message);
	}
}
