/*
 * Checks the refund dialog's inputs and submits a refund request for the order. It maps the
 * checked reason button to a number from 1 to 5, requires typed text for reason 1, reads the
 * agreement box as 0 or 1, and passes everything to the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.Order;

/**
 * 申请退款对话框点击事件
 */
class RefundDialogClickListener implements DialogInterface.OnClickListener {
    final ShipperMyOrderFragment fragment;
    final Order order;
    final int refundType;
    final RadioButton reasonBtn1, reasonBtn2, reasonBtn3, reasonBtn4, reasonBtn5;
    final EditText reasonInput;
    final CheckBox agreeBox;

    /**
     * The parameter order differs from the field order: reasonBtn1 comes after reasonBtn5. Callers
     * must pass the buttons in exactly this order, or the codes will be swapped.
     */
    RefundDialogClickListener(ShipperMyOrderFragment fragment, RadioButton reasonBtn2, RadioButton reasonBtn3, RadioButton reasonBtn4,
                              RadioButton reasonBtn5, RadioButton reasonBtn1, EditText reasonInput, CheckBox agreeBox, Order order, int refundType) {
        this.fragment = fragment;
        this.reasonBtn2 = reasonBtn2;
        this.reasonBtn3 = reasonBtn3;
        this.reasonBtn4 = reasonBtn4;
        this.reasonBtn5 = reasonBtn5;
        this.reasonBtn1 = reasonBtn1;
        this.reasonInput = reasonInput;
        this.agreeBox = agreeBox;
        this.order = order;
        this.refundType = refundType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no reason button checked, a toast is shown and nothing is submitted.
        if (!reasonBtn2.isChecked()
                && !reasonBtn3.isChecked()
                && !reasonBtn4.isChecked()
                && !reasonBtn5.isChecked()
                && !reasonBtn1.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
            return;
        }
        float reason = 0;
        // If several buttons are checked, the first match in this order wins: 2, 3, 4, 5, then 1.
        if (reasonBtn2.isChecked()) {
            reason = 2;
        } else if (reasonBtn3.isChecked()) {
            reason = 3;
        } else if (reasonBtn4.isChecked()) {
            reason = 4;
        } else if (reasonBtn5.isChecked()) {
            reason = 5;
        } else if (reasonBtn1.isChecked()) {
            reason = 1;
        }

        // Reason 1 needs non-blank text. For example, input made only of spaces trims to empty and
        // stops the submit.
        if (reason == 1 && reasonInput.getText().toString().trim().equals("")) {
            AppBaseActivity.showToast("请输入退款原因");
            return;
        }

        int isAgree = 0;
        if (agreeBox.isChecked()) {
            isAgree = 1;
        }

        String refundetc = reasonInput.getText().toString().trim();
        // The trimmed text is sent for every reason, not only reason 1.
        fragment.submitRefund(order.getId(), reason, refundetc,
                isAgree, refundType);
        // The dialog is dismissed only after a submit; an invalid choice returns before this
        // point.
        dialog.dismiss();
    }
}
