/*
 * Handles the confirm button of the shipper-order cancel dialog. It checks that one reason option
 * is chosen and maps that radio button to a numeric reason id. When the fourth option is chosen,
 * it also requires typed text. It then passes the order id, reason id, trimmed text and a 0/1
 * check-box flag to the fragment's requestCancel. A failed check returns before dismiss is called,
 * so dismiss runs only after the request is sent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;

class ShipperTihuozhongShipperCancelClickListener implements DialogInterface.OnClickListener {
    final ShipperTihuozhongByShipperFragment fragment;
    final RadioButton radioOptionA;
    final RadioButton radioOptionB;
    final RadioButton radioOptionC;
    final RadioButton radioOptionD;
    final EditText reasonText;
    final CheckBox checkBox;

    ShipperTihuozhongShipperCancelClickListener(ShipperTihuozhongByShipperFragment fragment, RadioButton radioOptionA, RadioButton radioOptionB, RadioButton radioOptionC, RadioButton radioOptionD, EditText reasonText, CheckBox checkBox) {
        this.fragment = fragment;
        this.radioOptionA = radioOptionA;
        this.radioOptionB = radioOptionB;
        this.radioOptionC = radioOptionC;
        this.radioOptionD = radioOptionD;
        this.reasonText = reasonText;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float questionId;
        if (!radioOptionA.isChecked() &&
                !radioOptionB.isChecked() &&
                !radioOptionC.isChecked() &&
                !radioOptionD.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
            return;
        }
        // The first checked button wins, in order A to D, giving ids 1 to 4; for example, C
        // checked yields 3.0.
        if (radioOptionA.isChecked()) {
            questionId = 1.0F;
        } else if (radioOptionB.isChecked()) {
            questionId = 2.0F;
        } else if (radioOptionC.isChecked()) {
            questionId = 3.0F;
        } else if (radioOptionD.isChecked()) {
            questionId = 4.0F;
        } else {
            questionId = 0.0F;
        }
        // Only id 4 needs text; for ids 1 to 3 the text is optional and sent as typed, which may
        // be empty.
        if (questionId == 4.0F && reasonText.getText().toString().trim().equals("")) {
            AppBaseActivity.showToast("请输入取消原因");
            return;
        }

        int isEvil = checkBox.isChecked() ? 1 : 0;
        String reason = reasonText.getText().toString().trim();
        fragment.requestCancel(fragment.orderDetail.getId(), questionId, reason, isEvil);
        dialog.dismiss();
    }
}
