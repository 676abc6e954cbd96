/*
 * Sends the add-order request once the user confirms. The address, goods and price strings are
 * fixed when the dialog is built. The car source id and the four coordinates are read from the
 * fragment at click time.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

/**
 * Positive button of the add-order confirmation: sends the form values read when submit was
 * pressed, with the car source id and the coordinates held by the fragment.
 */
class SubmitGoodsConfirmListener implements DialogInterface.OnClickListener {

    final SubmitGoodsInfoFragment fragment;
    /**
     * Each endpoint has a short address and a detail address, which are sent as separate
     * arguments, not joined.
     */
    final String startAddress;
    final String startDetailAddress;
    final String endAddress;
    final String endDetailAddress;
    final String goodsWeight;
    final String goodsVolume;
    final String goodsType;
    /**
     * deposit and money travel as text, unparsed, straight into the request.
     */
    final String deposit;
    final String money;

    SubmitGoodsConfirmListener(SubmitGoodsInfoFragment fragment, String startAddress,
                               String startDetailAddress, String endAddress, String endDetailAddress,
                               String goodsWeight, String goodsVolume, String goodsType, String deposit, String money) {
        this.fragment = fragment;
        this.startAddress = startAddress;
        this.startDetailAddress = startDetailAddress;
        this.endAddress = endAddress;
        this.endDetailAddress = endDetailAddress;
        this.goodsWeight = goodsWeight;
        this.goodsVolume = goodsVolume;
        this.goodsType = goodsType;
        this.deposit = deposit;
        this.money = money;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the request starts.
        dialog.dismiss();
        // The order for each endpoint is address, longitude, latitude, then detail address, with
        // the start before the end. The goods fields, deposit and money come last.
        fragment.submitAddOrder(fragment.carSourceId, startAddress, fragment.startLongitude,
                fragment.startLatitude, startDetailAddress, endAddress, fragment.endLongitude,
                fragment.endLatitude, endDetailAddress, goodsWeight, goodsVolume, goodsType, deposit, money);
    }
}
