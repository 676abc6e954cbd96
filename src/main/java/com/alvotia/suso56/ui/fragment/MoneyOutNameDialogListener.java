/*
 * Confirm button of the WeChat withdraw name dialog. It rejects an empty name; otherwise it passes
 * the pay type, amount and typed name to the fragment's withdraw request and closes the dialog.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alvotia.base.AppBaseActivity;

/**
 * WeChat withdraw: takes the real name typed in the dialog and asks the fragment to submit the
 * withdrawal (type, amount and name; the WeChat account is the bound one).
 */
class MoneyOutNameDialogListener implements DialogInterface.OnClickListener {

    final MoneyOutFragment fragment;
    /**
     * The field read at click time, so the name is whatever is in it when confirm is pressed.
     */
    final EditText nameInput;
    final int payType;
    /**
     * Fixed when the dialog was built, so later changes to the amount field are not sent.
     */
    final float amount;

    MoneyOutNameDialogListener(MoneyOutFragment fragment, EditText nameInput, int payType, float amount) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.payType = payType;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameInput.getText().toString();
        // Empty text keeps the dialog open, as the Alipay dialog does.
        if (name.equals("")) {
            AppBaseActivity.showToast("姓名不能为空");
            return;
        }
        // The request starts before the dialog closes.
        fragment.requestUnionWithdraw(payType, amount, name);
        dialog.dismiss();
    }

}
