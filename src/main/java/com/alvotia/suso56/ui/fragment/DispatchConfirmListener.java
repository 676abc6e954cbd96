/*
 * Sends the dispatch request after the user confirms the release dialog. The ten form strings are
 * fixed when the dialog is built. The fragment's city ids, coordinates, dispatch type, driver id
 * and car source id are read only at click time, so a change to them while the dialog is open is
 * what gets sent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

/**
 * Positive button of the dispatch confirmation. It sends the form values captured when release
 * was pressed, together with the city ids, coordinates and target of the fragment.
 */
class DispatchConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Source of the ids, coordinates and dispatch target read in onClick; requestDispatch is also
     * called on it.
     */
    final DispatchInfoFragment fragment;
    /**
     * The start address is held as two strings, detailed address then address detail; onClick
     * joins them in that order, and the end pair works the same way.
     */
    final String startDetailAddress;
    final String startAddressDetail;
    final String endDetailAddress;
    final String endAddressDetail;
    final String goodsWeight;
    final String goodsVolume;
    final String goodsType;
    final String earnestMoney;
    final String transportMoney;
    final String remark;

    DispatchConfirmListener(DispatchInfoFragment fragment, String startDetailAddress, String startAddressDetail,
                            String endDetailAddress, String endAddressDetail, String goodsWeight, String goodsVolume,
                            String goodsType, String earnestMoney, String transportMoney, String remark)
    {
        this.fragment = fragment;
        this.startDetailAddress = startDetailAddress;
        this.startAddressDetail = startAddressDetail;
        this.endDetailAddress = endDetailAddress;
        this.endAddressDetail = endAddressDetail;
        this.goodsWeight = goodsWeight;
        this.goodsVolume = goodsVolume;
        this.goodsType = goodsType;
        this.earnestMoney = earnestMoney;
        this.transportMoney = transportMoney;
        this.remark = remark;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the request starts, so a slow request does not leave the
        // confirmation on screen.
        dialog.dismiss();
        // An address longer than 12 characters is shown split over the address and detail
        // views; the two parts are joined again into the one address the order carries.
        this.fragment.requestDispatch(this.fragment.goodsStartId, startDetailAddress + startAddressDetail,
                this.fragment.goodsEndId, endDetailAddress + endAddressDetail,
                this.fragment.startLongitude, this.fragment.startLatitude,
                this.fragment.endLongitude, this.fragment.endLatitude,
                goodsWeight, goodsVolume, goodsType, earnestMoney, transportMoney, remark,
                this.fragment.dispatchType, this.fragment.driverId, this.fragment.carSourceId);
    }
}
