/*
 * Confirm handler for the freight-amount input dialog. A null or empty amount shows a toast and
 * returns. Otherwise the text is passed unchanged to fragment.submitFreight with fragment.order's
 * id, so order must be non-null.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.widget.EditInfoDialog.EditInfoBuilder.TextConfirmListener;

/**
 * 提交输入的运费金额
 */
class DaiquerenShipperFreightInputListener implements TextConfirmListener
{

    final ShipperDaiquerenFragment fragment;

    DaiquerenShipperFreightInputListener(ShipperDaiquerenFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onConfirm(String amount) {
        // TextUtils.isEmpty rejects only null and zero-length strings, so input made of spaces
        // passes through.
        if(TextUtils.isEmpty(amount))
        {
            AppBaseActivity.showToast("请输入运费金额");
            return;
        } else
        {
            fragment.submitFreight(fragment.order.getId(), amount);
            return;
        }
	}
}
