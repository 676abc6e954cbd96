/*
 * Finishes a head-picture upload for DriverSubmitInfoFragment. On success it takes the server's
 * head_pic path, stores it on the session user after passing it through ApiUrls.ensureHttpUrl, and
 * saves that user to UserCache. Only then does it show the locally held bitmap in headerImage. On
 * failure it toasts the server's reason or a fixed message.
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

class DriverSubmitHeadPicListener
    implements Response.Listener
{
    final Bitmap bitmap;
    final DriverSubmitInfoFragment fragment;

    DriverSubmitHeadPicListener(DriverSubmitInfoFragment fragment, Bitmap bitmap)
    {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    public void handleUploadResponse(BaseServerResponse<UploadResponse> response)
    {
        fragment.dismissLoading();
        if(response != null && response.isSuccess())
        {
            String headPic = response.result.getHead_pic();
            // fragment.user is replaced with the session's user before the picture path is set on
            // it.
            fragment.user = SessionManager.getInstance().getUser();
            fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(headPic));
            UserCache.loadItems().saveUser(fragment.user);
            fragment.headerImage.setImageBitmap(bitmap);
            return;
        } else
        {
            AppBaseActivity.showToast(response != null ? response.reason : "\u4E0A\u4F20\u5931\u8D25");
            return;
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleUploadResponse((BaseServerResponse)obj);
    }
}
