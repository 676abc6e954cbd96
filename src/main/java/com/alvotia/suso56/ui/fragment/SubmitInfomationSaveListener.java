/*
 * Handles the reply to a vehicle-info submit. It is built with the plate number, length, weight,
 * style and year. Only when the server reports success does it copy these onto the fragment's
 * user, save that user through UserCache and close the fragment with an empty result Intent.
 * Otherwise it shows the server's reason, or a fixed message for a null response.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.cache.UserCache;

class SubmitInfomationSaveListener implements Response.Listener<BaseServerResponse<UploadResponse>> {

    final DriverSubmitInfomationFragment fragment;

    final String plateNumber;

    final String length;

    final String weight;

    final int style;

    final String year;

    SubmitInfomationSaveListener(DriverSubmitInfomationFragment fragment, String plateNumber, String length,
            String weight, int style, String year) {
        this.fragment = fragment;
        this.plateNumber = plateNumber;
        this.length = length;
        this.weight = weight;
        this.style = style;
        this.year = year;
    }

    @Override
    public void onResponse(BaseServerResponse<UploadResponse> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            fragment.user.setPlate_number(plateNumber);
            fragment.user.setLength(length);
            // A weight of exactly "0" leaves the stored weight unchanged; any other string,
            // including an empty one, replaces it.
            if (!weight.equals("0")) {
                fragment.user.setWeight(weight);
            }
            fragment.user.setStyle(style);
            fragment.user.setYear(year);
            UserCache.loadItems().saveUser(fragment.user);

            fragment.finishWithResult(new Intent());
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }

}
