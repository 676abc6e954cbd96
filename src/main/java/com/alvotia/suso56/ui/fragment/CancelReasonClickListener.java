/*
 * Validates a cancel-reason dialog when its button is clicked and, if valid, asks
 * ShipperMyOrderFragment to cancel the order with a numeric reason, the typed text and a remind
 * flag. The four radio buttons, the text field, the checkbox and the order are all captured at
 * construction.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.Order;

class CancelReasonClickListener implements DialogInterface.OnClickListener {
    final ShipperMyOrderFragment fragment;
    final RadioButton radioOne;
    final RadioButton radioTwo;
    final RadioButton radioThree;
    final RadioButton radioFour;
    final EditText reasonInput;
    final CheckBox remindCheck;
    final Order order;

    CancelReasonClickListener(ShipperMyOrderFragment fragment, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, EditText reasonInput, CheckBox remindCheck, Order order) {
        this.fragment = fragment;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.reasonInput = reasonInput;
        this.remindCheck = remindCheck;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int remind = 0;
        float reason = 0f;
        // With no radio button checked, a toast asks for a reason and the method returns before
        // any request or dismiss.
        if (!radioOne.isChecked() && !radioTwo.isChecked() && !radioThree.isChecked() && !radioFour.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
            return;
        }
        // The first checked button, in order one to four, sets reason 1 to 4; for example,
        // radioThree alone checked gives reason 3.
        if (radioOne.isChecked()) {
            reason = 1;
        } else if (radioTwo.isChecked()) {
            reason = 2;
        } else if (radioThree.isChecked()) {
            reason = 3;
        } else if (radioFour.isChecked()) {
            reason = 4;
        }
        // the fourth option requires a typed reason
        if (reason == 4 && reasonInput.getText().toString().trim().equals("")) {
            AppBaseActivity.showToast("请输入取消原因");
        } else {
            // remind becomes 1 when the checkbox is ticked and otherwise stays 0.
            remind = remindCheck.isChecked() ? 1 : remind;
            // The trimmed text is sent for every reason, not only the fourth.
            String reasonText = reasonInput.getText().toString().trim();
            fragment.cancelOrderWithReason(order.getId(), reason, reasonText, remind);
            // dismiss is reached only after cancelOrderWithReason has been called.
            dialog.dismiss();
        }
    }
}
