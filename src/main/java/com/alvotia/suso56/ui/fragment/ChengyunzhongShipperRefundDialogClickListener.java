/*
 * Confirm-button handler for the shipper's deposit refund dialog. It reads five reason radio
 * buttons, a free-text reason field and an agreement checkbox, all captured at construction. It
 * checks them, then calls fragment.submitRefund and dismisses the dialog. When a check fails it
 * shows a toast and returns before the dismiss call, so the user can correct the input.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.OrderDetail;

/**
 * 确定退还定金 
 */
class ChengyunzhongShipperRefundDialogClickListener implements android.content.DialogInterface.OnClickListener
{  
    /**
     * View references from the dialog are kept here so that onClick can read their state when the
     * button is pressed.
     */
    final RadioButton rbOption2;
    final RadioButton rbOption3;
    final RadioButton rbOption4;
    final RadioButton rbOption5;
    final RadioButton rbOption1;
    final EditText reasonInput;
    final CheckBox agreeCheck;
    final OrderDetail orderDetail;
    final ShipperChengyunzhongByShipperFragment fragment;
    final int type;

	ChengyunzhongShipperRefundDialogClickListener(ShipperChengyunzhongByShipperFragment fragment, RadioButton rbOption2, RadioButton rbOption3, RadioButton rbOption4, RadioButton rbOption5, RadioButton rbOption1, EditText reasonInput, CheckBox agreeCheck, OrderDetail orderDetail, int type)
    {
        this.fragment = fragment;
        this.rbOption2 = rbOption2;
        this.rbOption3 = rbOption3;
        this.rbOption4 = rbOption4;
        this.rbOption5 = rbOption5;
        this.rbOption1 = rbOption1;
        this.reasonInput = reasonInput;
        this.agreeCheck = agreeCheck;
        this.orderDetail = orderDetail;
        this.type = type;
    }

	public void onClick(DialogInterface dialog, int which) {
		float reasonCode;
		int isAgree;
		String reason;
		// At least one reason must be selected; with none checked, a toast asks for a reason and
		// nothing is submitted.
		if (!rbOption2.isChecked() && !rbOption3.isChecked() && !rbOption4.isChecked() && !rbOption5.isChecked() && !rbOption1.isChecked()) {
            AppBaseActivity.showToast("请输选择至少一种原因");
            return;
        } else {
        	reasonCode=0.0f;
        	// Options are tested in the order 2, 3, 4, 5, 1 and the first checked one wins. For
        	// example, if options 2 and 1 were both checked, the code would be 2.0f.
        	if(rbOption2.isChecked()){
        		reasonCode=2.0f;
        	}else if(rbOption3.isChecked()){
        		reasonCode=3.0f;
        	}else if(rbOption4.isChecked()){
        		reasonCode=4.0f;
        	}else if(rbOption5.isChecked()){
        		reasonCode=5.0f;
        	}else if(rbOption1.isChecked()){
        		reasonCode=1.0f;
        	}
        }
        // Reason code 1 requires typed text. A field holding only spaces trims to an empty string
        // and is rejected here.
        if (reasonCode == 1.0f && reasonInput.getText().toString().trim().equals("")) {
            AppBaseActivity.showToast("请输入退款原因");
            return;
        }
        // The agreement checkbox becomes 1 when checked and 0 otherwise.
        isAgree  = 0;
        if (agreeCheck.isChecked()) {
            isAgree = 1;
        }
        // The trimmed text is passed for every reason code, not only code 1, so text typed while
        // another option is selected still reaches submitRefund.
        reason = reasonInput.getText().toString().trim();
        // The type is forwarded unchanged from the constructor, together with the order id taken
        // from orderDetail.
        fragment.submitRefund(orderDetail.getId(), reasonCode, reason, isAgree, type);
        dialog.dismiss();
	}
}
