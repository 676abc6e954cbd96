/*
 * Handles the reply to a photo upload from DriverChengyunzhongByShipperFragment. The fragment's
 * picIndex chooses which of six picture views shows the returned path, and the path is saved in an
 * imgPath field. The next view is then made visible so slots open in order. A failed or null
 * response shows a toast instead.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.common.ApiUrls;

class ShipperUploadListener implements Response.Listener {
    final DriverChengyunzhongByShipperFragment fragment;

    ShipperUploadListener(DriverChengyunzhongByShipperFragment driverChengyunzhongByShipperFragment) {
        this.fragment = driverChengyunzhongByShipperFragment;
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResponse((BaseServerResponse) response);
    }

    public void handleUploadResponse(BaseServerResponse<UploadResponse> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // Slot numbers and field numbers differ: slots 1 and 2 store into imgPath5 and
            // imgPath6, while slots 3 to 6 store into imgPath1 to imgPath4. For example, picIndex
            // 3 sets imgPath1, shows it in picView3 and reveals picView4.
            if (fragment.picIndex == 1) {
                fragment.imgPath5 = response.result.getPic();
                // The saved field keeps the path as returned; only the displayed URL goes through
                // ensureHttpUrl.
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imgPath5), fragment.picView1);
                fragment.picView2.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 2) {
                fragment.imgPath6 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imgPath6), fragment.picView2);
                fragment.picView3.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 3) {
                fragment.imgPath1 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imgPath1), fragment.picView3);
                fragment.picView4.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 4) {
                fragment.imgPath2 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imgPath2), fragment.picView4);
                fragment.picView5.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 5) {
                fragment.imgPath3 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imgPath3), fragment.picView5);
                fragment.picView6.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 6) {
                // Slot 6 reveals nothing further. A picIndex outside 1 to 6 changes no field and
                // no view.
                fragment.imgPath4 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imgPath4), fragment.picView6);
            }
        } else {
            // A null response has no reason to read, so a fixed upload-failure message is shown.
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }
    }
}
