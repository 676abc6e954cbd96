/*
 * Success callback for the info save in ShipperSubmitInfoFragment. The constructor keeps the
 * submitted name, address and phone. After the server confirms, they are copied into the
 * fragment's user, saved through UserCache, and the fragment finishes with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class SubmitInfoSaveListener implements Response.Listener {
    final ShipperSubmitInfoFragment fragment;
    final String companyName;
    final String address;
    final String fixPhone;

    SubmitInfoSaveListener(ShipperSubmitInfoFragment fragment, String companyName, String address,
            String fixPhone) {
        this.fragment = fragment;
        this.companyName = companyName;
        this.address = address;
        this.fixPhone = fixPhone;
    }

    @Override
    public void onResponse(Object response) {
        handleSaveResult((BaseServerResponse<Object>) response);
    }

    public void handleSaveResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // On failure the user object is left unchanged and the screen stays open.
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        } else {
            fragment.user.setCampany(companyName);
            fragment.user.setAddress(address);
            // The single address value fills both address and address_detail.
            fragment.user.setAddress_detail(address);
            fragment.user.setFix_phone(fixPhone);
            app.cache.UserCache.loadItems().saveUser(fragment.user);
            fragment.finishWithResult(new Intent());
        }
    }
}
