/*
 * Checks the refund-reason dialog of ShipperDaishouhuoByShipperFragment when its button is clicked
 * and, if the input is complete, sends the refund. One of five radio buttons must be checked, and
 * the first checked one becomes a reason code. Code 1 also needs typed text, and the check box
 * becomes a 0 or 1 flag. These values go, with the order id and list position, to requestRefund.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.OrderDetail;

class ShipperRefuseDialogListener implements DialogInterface.OnClickListener {
    final ShipperDaishouhuoByShipperFragment fragment;
    final RadioButton reasonOption1;
    final RadioButton reasonOption2;
    final RadioButton reasonOption3;
    final RadioButton reasonOption4;
    final RadioButton reasonOption5;
    final EditText reasonEdit;
    final CheckBox refundCheckBox;
    final OrderDetail orderDetail;
    final int position;

    ShipperRefuseDialogListener(ShipperDaishouhuoByShipperFragment fragment, RadioButton reasonOption1, RadioButton reasonOption2, RadioButton reasonOption3, RadioButton reasonOption4, RadioButton reasonOption5, EditText reasonEdit, CheckBox refundCheckBox, OrderDetail orderDetail, int position) {
        this.fragment = fragment;
        this.reasonOption1 = reasonOption1;
        this.reasonOption2 = reasonOption2;
        this.reasonOption3 = reasonOption3;
        this.reasonOption4 = reasonOption4;
        this.reasonOption5 = reasonOption5;
        this.reasonEdit = reasonEdit;
        this.refundCheckBox = refundCheckBox;
        this.orderDetail = orderDetail;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The code stays 0 only when no option is checked, and that case returns before any
        // request is made.
        float mReason = 0;
        int isReal = 0;
        // 判断是否选择了一种及以上的理由
        if (!reasonOption1.isChecked() && !reasonOption2.isChecked() && !reasonOption3.isChecked() && !reasonOption4.isChecked() && !reasonOption5.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
        } else {
            // Options are tested in order, so the first checked one wins. Options 1 to 4 give
            // codes 2 to 5, and option 5 gives 1; for example, only option 5 checked yields 1 and
            // makes the text required.
            if (reasonOption1.isChecked()) {
                mReason = 2;
            } else if (reasonOption2.isChecked()) {
                mReason = 3;
            } else if (reasonOption3.isChecked()) {
                mReason = 4;
            } else if (reasonOption4.isChecked()) {
                mReason = 5;
            } else if (reasonOption5.isChecked()) {
                mReason = 1;
            }

            // 原因为1时,必须填写退款原因
            if (mReason == 1 && reasonEdit.getText().toString().trim().equals("")) {
                AppBaseActivity.showToast("请输入退款原因");
            } else {
                if (refundCheckBox.isChecked()) {
                    isReal = 1;
                }
                // The trimmed text is sent for every code and may be empty unless the code is 1.
                String content = reasonEdit.getText().toString().trim();
                // 请求退款的操作
                fragment.requestRefund(orderDetail.getId(), mReason, content, isReal, position);
                // Dismiss is reached only on the valid path; both validation branches just show a
                // toast.
                dialog.dismiss();
            }

        }
    }
}
