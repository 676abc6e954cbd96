/*
 * Receives the server reply to a picture upload from the shipper info form. It hides the loading
 * indicator first. On a non-null success it acts on the returned picture path according to the
 * fragment's current picType. Otherwise it shows the server's reason as a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class ShipperSubmitUploadListener implements Response.Listener {
    final ShipperSubmitInfoFragment fragment;

    ShipperSubmitUploadListener(ShipperSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Volley result is cast without a check, so the request must be built to yield a
        // BaseServerResponse.
        handleUploadResponse((BaseServerResponse) response);
    }

    public void handleUploadResponse(BaseServerResponse<UploadResponse> response) {
        fragment.hideLoading();
        if ((response != null) && (response.isSuccess())) {
            String picPath = response.result.getPic();
            if (fragment.picType != 1) {
                if (fragment.picType != 2) {
                    return;
                }
                // Type 2 appends, so repeated uploads build up in businessCardUrls, duplicates included.
                fragment.businessCardUrls.add(picPath);
                return;
            }
        } else {
            // A null reply has no reason to show, so a fixed message is used instead.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败！");
        }
    }
}
