/*
 * Applies the result of a license-picture upload to ShipperIdentityFragment. On success, the
 * returned picture path is kept on the fragment and the upload placeholder gives way to an image
 * view showing the picked bitmap. Otherwise a toast shows the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class IdentityPicUploadListener implements Response.Listener<BaseServerResponse<UploadResponse>> {

    final ShipperIdentityFragment fragment;
    final Bitmap bitmap;

    IdentityPicUploadListener(ShipperIdentityFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(BaseServerResponse<UploadResponse> response) {
        handleUploadResult(response);
    }

    public void handleUploadResult(BaseServerResponse<UploadResponse> response){
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            fragment.licenseStream = response.result.getPic();
            // From here on, licenseStream and businessCard hold the same server path.
            fragment.businessCard = fragment.licenseStream;
            fragment.uploadLicenseLayout.setVisibility(View.GONE);
            fragment.licenseImageView.setVisibility(View.VISIBLE);
            fragment.licenseImageView.setImageBitmap(bitmap);
        }else{
            // A null response falls back to a fixed message.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败！");
        }
    }
}
