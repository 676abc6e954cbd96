/*
 * Dialog button handler that closes the dialog and submits the goods source. It reads every value
 * from the EditGoodsSourceFragment at click time and adds only the two suffixes fixed at
 * construction.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class ConfirmPublishClickListener implements DialogInterface.OnClickListener {
    final String addressSuffix;
    final String contactSuffix;
    final EditGoodsSourceFragment fragment;

    ConfirmPublishClickListener(EditGoodsSourceFragment fragment, String addressSuffix, String contactSuffix) {
        this.fragment = fragment;
        this.addressSuffix = addressSuffix;
        this.contactSuffix = contactSuffix;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the submit, so the dialog is closed whatever submitGoodsSource then
        // does.
        dialog.dismiss();
        // addressSuffix is appended to startAddress and contactSuffix to endAddress, e.g.
        // startAddress "A" with suffix "B" is sent as "AB"; each empty string fills the slot after
        // a latitude.
        fragment.submitGoodsSource(fragment.goodsStartId, fragment.goodsEndId, fragment.startAddress + addressSuffix,
                fragment.startLongitude, fragment.startLatitude, "", fragment.endAddress + contactSuffix,
                fragment.endLongitude, fragment.endLatitude, "",
                fragment.carLengthText, fragment.goodsWeight, fragment.goodsVolume, fragment.carStyleId,
                fragment.goodsType, fragment.earnestMoney, fragment.remarkText, fragment.saveFlag);
    }
}
