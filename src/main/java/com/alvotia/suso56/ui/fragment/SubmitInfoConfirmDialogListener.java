/*
 * Confirm-button handler for the dialog opened by SubmitInfoTopBarListener. It reaches the
 * fragment through that listener and rejects an empty company name or address with a toast.
 * Otherwise it submits the name, address, fixed phone and business-card URLs.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;

class SubmitInfoConfirmDialogListener implements DialogInterface.OnClickListener {
    final SubmitInfoTopBarListener listener;

    SubmitInfoConfirmDialogListener(SubmitInfoTopBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the checks, so a failed check closes it and the user must
        // open it again from the top bar.
        dialog.dismiss();
        if (TextUtils.isEmpty(listener.fragment.companyNameInput.getText().toString())) {
            AppBaseActivity.showToast("请输入公司名称！");
            return;
        }
        if (TextUtils.isEmpty(listener.fragment.companyAddressInput.getText().toString())) {
            AppBaseActivity.showToast("请输入公司地址！");
            return;
        }

        String companyName = listener.fragment.companyNameInput.getText().toString();
        String address = listener.fragment.companyAddressInput.getText().toString();
        String fixPhone = listener.fragment.fixPhoneInput.getText().toString();

        // A null businessCardUrls list becomes an empty array, and a list of 2 URLs becomes a
        // 2-element array. Here the phone is sent untrimmed.
        listener.fragment.submitCompanyInfo(companyName, address, fixPhone,
                listener.fragment.businessCardUrls != null ? listener.fragment.businessCardUrls
                        .toArray(new String[listener.fragment.businessCardUrls.size()])
                        : new String[0]);
    }

}
