/*
 * Finishes an image upload for the identity fragment. On success the returned head_pic path is
 * turned into an http URL, set on the session's current user and saved to the user cache. The
 * bitmap held since the request was made is then shown in place of the upload area. The view
 * therefore displays the local bitmap rather than loading the uploaded copy.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.cache.UserCache;
import app.session.SessionManager;
import app.common.ApiUrls;

/** 上传头像到服务器*/

 class UploadSuccessListener implements Response.Listener {
    /**
     * The image that was uploaded; shown directly once the server accepts it.
     */
    final Bitmap bitmap;
    final  DriverIdentityFragment fragment;

    UploadSuccessListener(DriverIdentityFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Object respResult) {
        onUploadResult((BaseServerResponse<UploadResponse>) respResult);
    }

    public void onUploadResult(BaseServerResponse<UploadResponse> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // The response's result is assumed present whenever isSuccess is true.
            String headPath = response.result.getHead_pic();
            // Re-read from the session before editing, so both the fragment's field and the cache
            // get the session's current user with the new picture.
            fragment.user = SessionManager.getInstance().getUser();
            fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(headPath));
            UserCache.getInstance().saveUser(fragment.user);
            // Switches from the upload area to the picture view. On failure both views keep their
            // state and only a toast appears.
            fragment.rlUpload.setVisibility(View.GONE);
            fragment.ivHeadPhoto.setVisibility(View.VISIBLE);
            fragment.ivHeadPhoto.setImageBitmap(bitmap);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }
    }
}
