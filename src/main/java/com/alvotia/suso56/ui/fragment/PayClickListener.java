/*
 * Runs the pay button of PayMethodFragment in two cases: paying an existing order when
 * fragment.order is set, or recharging the typed amount when it is null. After the amount is
 * validated, orderStatus picks the request. For an order, case 1 goes through the pay password
 * dialog or a prompt to set a password. Cases 2 to 4 call requestAliPay, requestWxPay and
 * requestOrderPayment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.InputDialog;

class PayClickListener implements View.OnClickListener {

	/**
	 * Package-visible so that PayPasswordInputListener and SetPayPwdClickListener can reach the
	 * fragment through this listener.
	 */
	final PayMethodFragment fragment;

	PayClickListener(PayMethodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final String rechargeMoney = fragment.rechargeMoneyInput.getText().toString();
		// The typed amount is only checked for a recharge; when an order is set, the input is
		// ignored.
		if (fragment.order == null && TextUtils.isEmpty(rechargeMoney)) {
			AppBaseActivity.showToast("请输入充值金额！");
			return;
		}
		// The amount is parsed as a whole number, and 0 or text that is not a whole number is rejected.
		if (fragment.order == null) {
			int amount;
			try {
				amount = Integer.parseInt(rechargeMoney);
			} catch (NumberFormatException e) {
				AppBaseActivity.showToast("请输入充值金额！");
				return;
			}
			if (amount == 0) {
				AppBaseActivity.showToast("充值金额不能为0");
				return;
			}
		}
		switch (fragment.orderStatus) {
		case 1:
			if (fragment.order != null) {
				// If a pay password exists, the password the user types is sent to
				// verifyPayPassword through PayPasswordInputListener. If not, the user is offered
				// SettingPayPwdActivity through SetPayPwdClickListener.
				if (fragment.user.payPwdExist()) {
					InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(fragment.getActivity());
					builder.setTitle("提示");
					builder.setMessage("请输入支付密码");
					builder.setPositiveButton("确定", new PayPasswordInputListener(this));
					builder.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
					builder.create().show();
				} else {
					CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
					builder.setTitle("提示");
					builder.setMessage("您尚未设置支付密码，确定设置支付密码吗？");
					builder.setPositiveButton("确定", new SetPayPwdClickListener(this));
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			} else {
				// A recharge by case 1 skips the password and calls requestPolicyPayment with id 0
				// and the typed amount.
				fragment.requestPolicyPayment(0, rechargeMoney);
			}
			return;

		case 2:
			if (fragment.order != null) {
				// Cases 2 to 4 pass (order id, "") for an order and (0, amount) for a recharge.
				// For example, recharging "50" by case 3 calls requestWxPay(0, "50").
				fragment.requestAliPay(fragment.order.getId(), "");
				return;
			} else {
				fragment.requestAliPay(0, rechargeMoney);
			}
			return;

		case 3:
			if (fragment.order != null) {
				fragment.requestWxPay(fragment.order.getId(), "");
				return;
			} else {
				fragment.requestWxPay(0, rechargeMoney);
			}
			return;

		case 4:
			if (fragment.order != null) {
				fragment.requestOrderPayment(fragment.order.getId(), "");
				return;
			} else {
				fragment.requestOrderPayment(0, rechargeMoney);
			}
			return;

		default:
			// Any other orderStatus means no method is chosen, so no request is sent.
			AppBaseActivity.showToast("请选择任意一种支付方式进行支付");
		}
	}

}
