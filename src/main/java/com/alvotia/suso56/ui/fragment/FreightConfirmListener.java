/*
 * Checks the freight amount typed into the dialog built by OrderActionListener.onSelect, then
 * passes it, with the captured order's id, to the fragment's submitPrice.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.Order;
import com.alvotia.widget.EditInfoDialog;

class FreightConfirmListener implements  EditInfoDialog.EditInfoBuilder.TextConfirmListener {

    final OrderActionListener outer;
    final Order order;

    FreightConfirmListener(OrderActionListener outer, Order order){
        this.outer = outer;
        this.order = order;
    }

    @Override
    public void onConfirm(String text) {
        // TextUtils.isEmpty catches only null and empty text; whitespace or non-numeric input goes
        // to submitPrice unchanged.
        if (TextUtils.isEmpty(text)) {
            AppBaseActivity.showToast("请输入运费金额");
        } else {
            outer.fragment.submitPrice(order.getId(), text);
        }
    }
}
