/*
 * Success callback for a header image upload. It keeps the local bitmap until the server returns
 * the stored picture path. Then the cached current user gets the new head_pic and is saved back,
 * and the header view shows the bitmap without downloading it again.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;
import com.alvotia.suso56.model.User;

class SubmitInfoUploadListener implements Response.Listener {
    final ShipperSubmitInfoFragment fragment;
    final Bitmap bitmap;

    SubmitInfoUploadListener(ShipperSubmitInfoFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResult((BaseServerResponse<UploadResponse>) response);
    }

    public void handleUploadResult(BaseServerResponse<UploadResponse> response) {
        fragment.hideLoading();
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        } else {
            String headPic = response.result.getHead_pic();
            // The user is reloaded from UserCache before the change, so the update starts from the
            // cached copy rather than whatever the fragment held.
            fragment.user = (User) app.cache.UserCache.loadItems().loadCurrent();
            fragment.user.setHead_pic(app.common.ApiUrls.ensureHttpUrl(headPic));
            app.cache.UserCache.loadItems().saveUser(fragment.user);
            // The local bitmap is shown only after the cache is saved, so the image changes only
            // when the upload succeeded.
            fragment.headerImage.setImageBitmap(bitmap);
        }
    }
}
