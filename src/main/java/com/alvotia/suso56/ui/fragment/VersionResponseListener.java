/*
 * Handles the start-up version check response and hands newer builds to UpdateManager.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Version;

import app.common.DeviceInfo;
import app.common.UpdateManager;

/**
 * Start-up version check: only a newer server build (id greater than the installed versionCode)
 * brings up the update prompt; otherwise nothing is shown.
 */
class VersionResponseListener implements Response.Listener{

    final MainFragment fragment;

    VersionResponseListener(MainFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response){
        // The listener is raw, so the response is cast unchecked to the typed form.
        handleVersionResponse((BaseServerResponse<Version>) response);
    }

    public void handleVersionResponse(BaseServerResponse<Version> response){
        // A successful response with a null result counts as a failure, and the toast then shows
        // response.reason.
        if (response != null && response.result != null && response.isSuccess()){
            Version version=response.result;
            int oldVersion=DeviceInfo.getVersionCode(fragment.getActivity());
            // Strict comparison: server id 12 against installed code 11 prompts, while 11 against
            // 11 shows nothing.
            if (version.getId()>oldVersion){
                // The download is saved under the fixed name suso56.apk, and the server's explain
                // text is shown in the prompt.
                UpdateManager updateManager=new UpdateManager(version.getUrl(), "suso56.apk",
                        version.getExplain(), fragment.getActivity());
                updateManager.handleCheckResult(true);
            }
        }else {
            AppBaseActivity.showToast(response!=null ? response.reason : "请求失败");
        }
    }
}
