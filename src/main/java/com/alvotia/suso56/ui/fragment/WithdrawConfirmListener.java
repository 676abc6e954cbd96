/*
 * Confirm-button handler for the Alipay withdrawal dialog. It validates the account and name typed
 * into the two fields and, if both pass, asks the fragment to submit the withdrawal with the
 * payment type and amount captured at construction, then dismisses the dialog.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alvotia.base.AppBaseActivity;

import app.common.TimeFormatter;

class WithdrawConfirmListener implements DialogInterface.OnClickListener {

    final MoneyOutFragment fragment;
    final EditText accountInput;
    final EditText nameInput;
    final int payType;
    /**
     * The amount is fixed when the listener is built, so it does not change with later edits to
     * the screen.
     */
    final float amount;

    WithdrawConfirmListener(MoneyOutFragment fragment, EditText accountInput, EditText nameInput, int payType, float amount) {
        this.fragment = fragment;
        this.accountInput = accountInput;
        this.nameInput = nameInput;
        this.payType = payType;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String ali_num = accountInput.getText().toString();
        String ali_name = nameInput.getText().toString();
        // Both fields must be non-empty; whitespace alone passes this check.
        if (ali_num.equals("") || ali_name.equals("")) {
            AppBaseActivity.showToast("支付宝号或者姓名不能为空");
            return;
        }
        // The presence of '@' decides the format: any input containing it must pass
        // TimeFormatter.isEmail, and anything else must pass isMobile.
        if (ali_num.contains("@")) {
            if (!TimeFormatter.isEmail(ali_num)) {
                AppBaseActivity.showToast("您输入的支付宝账号(邮箱)不合法");
                return;
            }
        } else if (!TimeFormatter.isMobile(ali_num)) {
            AppBaseActivity.showToast("您输入的支付宝账号(手机号)不合法");
            return;
        }
        fragment.requestAlipayWithdraw(payType, amount, ali_num, ali_name);
        // Dismissal happens only after a successful submit call; every validation failure returns
        // before reaching this line.
        dialog.dismiss();
    }

}
