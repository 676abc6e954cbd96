/*
 * Receives a reply for ProfileFragment and shows one of two fixed toast messages, depending on
 * whether the server reports success.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ProfileUploadListener
    implements Response.Listener
{

    ProfileUploadListener(ProfileFragment profileFragment)
    {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        // Volley's raw Listener hands over an Object, so this cast is unchecked and the generic
        // payload type is never verified at runtime.
        handleProfileUploadResponse((BaseServerResponse)obj);
    }

    public void handleProfileUploadResponse(BaseServerResponse<Object> response)
    {
        if(response.isSuccess())
            AppBaseActivity.showToast("\u626B\u63CF\u4E0A\u4F20\u4F4D\u7F6E\u6210\u529F");
        else
            AppBaseActivity.showToast("\u626B\u63CF\u4E0A\u4F20\u4F4D\u7F6E\u5931\u8D25");
    }

    final ProfileFragment profileFragment;
}
