/*
 * Confirm-button handler of a refund dialog. It turns the checked reason radio into a numeric
 * reason code and requires written text for reason 1. It then reads the platform checkbox and
 * passes everything, with the order id and list index, to the fragment's submitRefund.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.OrderDetail;

class ShipperRefundDialogListener implements DialogInterface.OnClickListener {

    final ShipperChengyunzhongByDriverFragment fragment;
    /**
     * reasonRadio1 is filled from the constructor's reason1Radio6 argument and yields reason code
     * 1.
     */
    final RadioButton reasonRadio2, reasonRadio3, reasonRadio4, reasonRadio5, reasonRadio1;
    final EditText reasonInput;
    final CheckBox checkBox;
    final OrderDetail order;
    /**
     * List index, handed back to submitRefund unchanged.
     */
    final int index;

    ShipperRefundDialogListener(ShipperChengyunzhongByDriverFragment _fragment, RadioButton reason1Radio2,
                                RadioButton reason1Radio3, RadioButton reason1Radio4, RadioButton reason1Radio5,
                                RadioButton reason1Radio6, EditText reason2, CheckBox checkBox, OrderDetail order,
                                int index) {
        fragment = _fragment;
        reasonRadio2 = reason1Radio2;
        reasonRadio3 = reason1Radio3;
        reasonRadio4 = reason1Radio4;
        reasonRadio5 = reason1Radio5;
        reasonRadio1 = reason1Radio6;
        reasonInput = reason2;
        this.checkBox = checkBox;
        this.order = order;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float reason = 0;
        int isPlatform = 0;
        // With no radio checked, only a toast is shown and nothing is submitted.
        if (!reasonRadio2.isChecked() && !reasonRadio3.isChecked() && !reasonRadio4.isChecked()
                && !reasonRadio5.isChecked() && !reasonRadio1.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
        } else {
            // The checks run in the order 2, 3, 4, 5, 1, and the first checked radio wins. If
            // radios 4 and 1 were both checked, the reason would be 4 and the text check below
            // would be skipped.
            if (reasonRadio2.isChecked()) {
                reason = 2;
            } else if (reasonRadio3.isChecked()) {
                reason = 3;
            } else if (reasonRadio4.isChecked()) {
                reason = 4;
            } else if (reasonRadio5.isChecked()) {
                reason = 5;
            } else if (reasonRadio1.isChecked()) {
                reason = 1;
            }
            // reason 1 requires a written explanation
            if (reason == 1 && reasonInput.getText().toString().trim().equals("")) {
                AppBaseActivity.showToast("请输入退款原因");
                return;
            }
            // isPlatform is 1 when the checkbox is checked, otherwise 0.
            if (checkBox.isChecked()) {
                isPlatform = 1;
            }
            String instructions = reasonInput.getText().toString().trim();
            fragment.submitRefund(order.getId(), reason, instructions, isPlatform, index);
            dialog.dismiss();
        }
    }
}
