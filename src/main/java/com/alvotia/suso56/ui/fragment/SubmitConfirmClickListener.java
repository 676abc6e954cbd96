/*
 * Runs when the user confirms the submit dialog. It validates the vehicle fields on the fragment
 * and, if they pass, calls the fragment's submitInfo with the plate number, car length, load,
 * model id and factory year.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;

class SubmitConfirmClickListener implements DialogInterface.OnClickListener {

    final SubmitInfomationTopBarListener listener;

    SubmitConfirmClickListener(SubmitInfomationTopBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String plateNum;
        String carLoad;
        String factoryYear;
        // Plate number, car length and car model must be non-empty and are checked in that order,
        // so only the first missing field is reported.
        if (TextUtils.isEmpty(listener.fragment.plateNumInput.getText().toString())) {
            AppBaseActivity.showToast("请输入车牌号！");
            return;
        } else if (TextUtils.isEmpty(listener.fragment.carLengthView.getText().toString())) {
            AppBaseActivity.showToast("请输入车长！");
            return;
        } else if (TextUtils.isEmpty(listener.fragment.carModelsView.getText().toString())) {
            AppBaseActivity.showToast("请输入车型！");
            return;
        }
        plateNum = listener.fragment.plateNumInput.getText().toString();
        // Load is optional: a blank field becomes an empty string, otherwise it must parse as a
        // double no greater than 999, so "999" passes and "999.5" is rejected.
        if (TextUtils.isEmpty(listener.fragment.carLoadInput.getText().toString())) {
            carLoad = "";
        } else {
            carLoad = listener.fragment.carLoadInput.getText().toString();
            double load;
            try {
                load = Double.parseDouble(carLoad);
            } catch (NumberFormatException e) {
                AppBaseActivity.showToast("请输入正确的载重！");
                return;
            }
            if(load>999){
                AppBaseActivity.showToast("载重最大不能超过999吨");
                return ;
            }
        }
        factoryYear = listener.fragment.factoryYearView.getText().toString();
        listener.fragment.picData = listener.fragment.carLengthView.getText().toString();
        // When no model was picked, carModels is null and the user's current style is sent as the
        // model id instead.
        listener.fragment.submitInfo(plateNum, listener.fragment.picData, carLoad,
                listener.fragment.carModels != null ? listener.fragment.carModels.getId() : listener.fragment.user
                        .getStyle(), factoryYear);
    }
}
