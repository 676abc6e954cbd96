/*
 * Handles the confirm button of the shipper-order refund dialog. It checks that one of five reason
 * options is chosen and maps it to a numeric reason id. When the free-text option is chosen, it
 * also requires typed text. It then passes the order id, reason id, trimmed text, check-box flag
 * and index to the fragment's requestRefund. A failed check returns before dismiss is called.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.OrderDetail;

class ShipperTihuozhongShipperRefundClickListener implements DialogInterface.OnClickListener {
    final ShipperTihuozhongByShipperFragment fragment;
    final RadioButton radioOptionA;
    final RadioButton radioOptionB;
    final RadioButton radioOptionC;
    final RadioButton radioOptionD;
    final RadioButton radioOptionE;
    final EditText reasonText;
    final CheckBox checkBox;
    /**
     * The order whose id is sent with the refund; index goes to requestRefund unchanged.
     */
    final OrderDetail position;
    final int index;

    ShipperTihuozhongShipperRefundClickListener(ShipperTihuozhongByShipperFragment fragment, RadioButton radioOptionA, RadioButton radioOptionB, RadioButton radioOptionC, RadioButton radioOptionD, RadioButton radioOptionE, EditText reasonText, CheckBox checkBox, OrderDetail position, int index) {
        this.fragment = fragment;
        this.radioOptionA = radioOptionA;
        this.radioOptionB = radioOptionB;
        this.radioOptionC = radioOptionC;
        this.radioOptionD = radioOptionD;
        this.radioOptionE = radioOptionE;
        this.reasonText = reasonText;
        this.checkBox = checkBox;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float questionId;
        if (!radioOptionA.isChecked() &&
                !radioOptionB.isChecked() &&
                !radioOptionC.isChecked() &&
                !radioOptionD.isChecked() &&
                !radioOptionE.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
            return;
        }
        // Ids do not follow button order: A to D give 2 to 5 and E gives 1. The first checked
        // button in A-to-E order wins; for example, A checked yields 2.0.
        if (radioOptionA.isChecked()) {
            questionId = 2.0F;
        } else if (radioOptionB.isChecked()) {
            questionId = 3.0F;
        } else if (radioOptionC.isChecked()) {
            questionId = 4.0F;
        } else if (radioOptionD.isChecked()) {
            questionId = 5.0F;
        } else if (radioOptionE.isChecked()) {
            questionId = 1.0F;
        } else {
            questionId = 0.0F;
        }
        // Id 1, from button E, is the only choice that requires non-blank text.
        if (questionId == 1.0F && reasonText.getText().toString().trim().equals("")) {
            AppBaseActivity.showToast("请输入退款原因");
            return;
        }

        int isEvil = checkBox.isChecked() ? 1 : 0;
        String reason = reasonText.getText().toString().trim();
        fragment.requestRefund(position.getId(), questionId, reason, isEvil, index);
        dialog.dismiss();
    }
}
