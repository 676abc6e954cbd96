/*
 * Checks the refund-reason dialog for ShipperDaizhifuByDriverFragment. When the input is valid, it
 * sends the refund request through the fragment's requestRefund and closes the dialog. The radio
 * buttons, reason text, agreement box, order detail and position are captured at construction, and
 * each click reads their current state.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.OrderDetail;

class RefundReasonDialogListener implements DialogInterface.OnClickListener {

    final ShipperDaizhifuByDriverFragment fragment;
    final RadioButton radioReasonTwo;
    final RadioButton radioReasonThree;
    final RadioButton radioReasonFour;
    final RadioButton radioReasonFive;
    final RadioButton radioReasonOne;
    final EditText reasonEdit;
    final CheckBox agreeCheckBox;
    final OrderDetail detail;
    final int position;

    RefundReasonDialogListener(ShipperDaizhifuByDriverFragment fragment,
                               RadioButton radioReasonTwo,
                               RadioButton radioReasonThree,
                               RadioButton radioReasonFour,
                               RadioButton radioReasonFive,
                               RadioButton radioReasonOne,
                               EditText reasonEdit,
                               CheckBox agreeCheckBox,
                               OrderDetail detail,
                               int position) {
        this.fragment = fragment;
        this.radioReasonTwo = radioReasonTwo;
        this.radioReasonThree = radioReasonThree;
        this.radioReasonFour = radioReasonFour;
        this.radioReasonFive = radioReasonFive;
        this.radioReasonOne = radioReasonOne;
        this.reasonEdit = reasonEdit;
        this.agreeCheckBox = agreeCheckBox;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // num stays 0 only on the path where no reason is chosen, and that path sends nothing.
        float num = 0;
        if (!radioReasonTwo.isChecked() &&
                !radioReasonThree.isChecked() &&
                !radioReasonFour.isChecked() &&
                !radioReasonFive.isChecked() &&
                !radioReasonOne.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
        } else {
            // Checked buttons are tested in the order two, three, four, five, one, so when several
            // are checked the first in that order sets num. For example, with two and one both
            // checked, num = 2.
            if (radioReasonTwo.isChecked()) {
                num = 2;
            } else if (radioReasonThree.isChecked()) {
                num = 3;
            } else if (radioReasonFour.isChecked()) {
                num = 4;
            } else if (radioReasonFive.isChecked()) {
                num = 5;
            } else if (radioReasonOne.isChecked()) {
                num = 1;
            }

            // Reason 1 needs non-blank text; whitespace-only input trims to empty and is refused
            // with a toast.
            if (num == 1 && reasonEdit.getText().toString().trim().equals("")) {
                AppBaseActivity.showToast("请输入退款原因");
            } else {
                int is_agree = 0;
                if (agreeCheckBox.isChecked()) {
                    is_agree = 1;
                }
                // The trimmed text is sent with every reason, not only with reason 1.
                String refuse_reason = reasonEdit.getText().toString().trim();
                fragment.requestRefund(detail.getId(), num, refuse_reason, is_agree,
                        position);
                // dismiss is reached only after a request is sent, so each validation failure
                // leaves this method without closing the dialog.
                dialog.dismiss();
            }
        }
    }
}
