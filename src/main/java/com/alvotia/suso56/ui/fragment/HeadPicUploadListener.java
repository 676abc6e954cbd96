/*
 * Applies the result of a head-picture upload to ShipperIdentityFragment. On success, the returned
 * picture path is stored on the session user as an http URL and the user is written to UserCache.
 * The upload placeholder is then swapped for an image view showing the locally picked bitmap. On
 * failure, a toast shows the server's reason, or a fixed message when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.session.SessionManager;

class HeadPicUploadListener implements Response.Listener<BaseServerResponse<UploadResponse>> {

    final ShipperIdentityFragment fragment;
    final Bitmap bitmap;

    HeadPicUploadListener(ShipperIdentityFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(BaseServerResponse<UploadResponse> response) {
        handleHeadPicResult(response);
    }

    public void handleHeadPicResult(BaseServerResponse<UploadResponse> response) {
        // Loading is hidden before the branch, so both success and failure end it.
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            String head_pic = response.result.getHead_pic();
            // The fragment's user is first replaced by the session's user, so that the edit and
            // the save below act on the object the session returns.
            fragment.user = SessionManager.getInstance().getUser();
            fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(head_pic));
            UserCache userCache = UserCache.loadItems();
            userCache.saveUser(fragment.user);
            fragment.uploadHeadLayout.setVisibility(View.GONE);
            fragment.headPhotoView.setVisibility(View.VISIBLE);
            fragment.headPhotoView.setImageBitmap(bitmap);
        }else{
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }
    }
}
