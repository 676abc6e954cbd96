/*
 * Handles the change-password reply. On success the fragment's user takes the token returned by
 * the server, is written back to the user cache, and the screen closes. On failure the server's
 * reason or a default text is shown.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UpdatePwdResponse;

import app.cache.UserCache;

class ChangePwdResponseListener implements Response.Listener
{
    final ChangePwdFragment fragment;

    ChangePwdResponseListener(ChangePwdFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response)
    {
        handleUpdatePwdResponse((BaseServerResponse<UpdatePwdResponse>) response);
    }

    public void handleUpdatePwdResponse(BaseServerResponse<UpdatePwdResponse> response)
    {
        fragment.hideLoading();
        if (response !=null && response.isSuccess())
        {
            AppBaseActivity.showToast("密码修改成功");
            // The token is replaced before saving, so the cached user holds the token from this
            // reply.
            fragment.user.setToken(response.result.getToken());
            UserCache.loadItems().saveUser(fragment.user);
            fragment.finishWithoutResult();
        }
        else
        {
            AppBaseActivity.showToast( response != null ? response.reason : "请求失败！");
        }

    }
}
