/*
 * Handles the reply to a photo upload from DriverChengyunzhongByDriverFragment. The fragment's
 * picIndex chooses which of six slots receives the returned picture path. The path is stored in
 * the matching imageUrl field and loaded into the matching picture view, and the next view is made
 * visible so slots open one after another. A failed or null response shows a toast instead.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.common.ApiUrls;
import app.log.Logger;

class DriverByDriverUploadListener implements Response.Listener {
    final DriverChengyunzhongByDriverFragment fragment;

    DriverByDriverUploadListener(DriverChengyunzhongByDriverFragment driverChengyunzhongByDriverFragment) {
        this.fragment = driverChengyunzhongByDriverFragment;
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResponse((BaseServerResponse) response);
    }

    public void handleUploadResponse(BaseServerResponse<UploadResponse> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // picIndex is read when the reply arrives, not when the upload was sent, so it must
            // stay unchanged while an upload is in flight. For example, picIndex 2 stores into
            // imageUrl2, shows it in picView2 and reveals picView3.
            if (fragment.picIndex == 1) {
                fragment.imageUrl1 = response.result.getPic();
                // Only the displayed URL goes through ensureHttpUrl; the field keeps the path
                // exactly as the server returned it.
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imageUrl1), fragment.picView1);
                fragment.picView2.setVisibility(View.VISIBLE);
                // Slot 1 is the only branch that also logs the returned path.
                Logger.log(response.result.getPic());
            } else if (fragment.picIndex == 2) {
                fragment.imageUrl2 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imageUrl2), fragment.picView2);
                fragment.picView3.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 3) {
                fragment.imageUrl3 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imageUrl3), fragment.picView3);
                fragment.picView4.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 4) {
                fragment.imageUrl4 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imageUrl4), fragment.picView4);
                fragment.picView5.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 5) {
                fragment.imageUrl5 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imageUrl5), fragment.picView5);
                fragment.picView6.setVisibility(View.VISIBLE);
            } else if (fragment.picIndex == 6) {
                // Slot 6 is the last, so nothing further is revealed. A picIndex outside 1 to 6
                // changes no field and no view.
                fragment.imageUrl6 = response.result.getPic();
                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(fragment.imageUrl6), fragment.picView6);
            }
        } else {
            // A null response has no reason to read, so a fixed upload-failure message is shown.
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }
    }
}
