/*
 * Success path of the driver's head picture upload. It keeps the picked bitmap with the fragment.
 * Only when the server accepts the upload does it store the returned picture address on the
 * session user, save that user to UserCache and show the bitmap. On failure the old picture stays
 * on screen and the server's reason is shown.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.session.SessionManager;

/**
 * Success listener for the head picture upload. It keeps the picked bitmap so it is shown only
 * after the server accepts the upload.
 */
class HeadPicUploadListener2 implements Response.Listener<BaseServerResponse<UploadResponse>> {

    /**
     * The local image shown on success, so the header does not have to load the new picture from
     * the server.
     */
    final Bitmap bitmap;

    final DriverSubmitInfomationFragment fragment;

    HeadPicUploadListener2(DriverSubmitInfomationFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(BaseServerResponse<UploadResponse> response) {
        // Cleared first so both branches end the loading state.
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            String headUrl = response.result.getHead_pic();
            // Re-reads the session user before setting the new picture URL, then saves that user
            // to the cache.
            fragment.user = SessionManager.getInstance().getUser();
            fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(headUrl));
            UserCache.loadItems().saveUser(fragment.user);
            // The header changes only after the user is saved, so what is shown matches the cached
            // record.
            fragment.headerImage.setImageBitmap(bitmap);
        } else {
            // Falls back to an "upload failed" text when no response object arrived.
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }
    }

}
