/*
 * Receives the about screen's version-check reply and adds a new-version icon to the check-update
 * row when the server offers a newer build. onResponse casts the untyped Volley result and hands
 * it to handleVersionResponse. On success the version is stored on the fragment before the icons
 * are chosen.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Version;

import app.common.DeviceInfo;

class AboutVersionResponseListener implements Response.Listener{

    final AboutFragment fragment;

    AboutVersionResponseListener(AboutFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response){
        handleVersionResponse((BaseServerResponse<Version>) response);
    }

    public void handleVersionResponse(BaseServerResponse<Version> response){
        fragment.hideLoading();
        if (response != null && response.result != null && response.isSuccess()){
            fragment.version=response.result;
            int oldVersion=DeviceInfo.getVersionCode(fragment.getActivity());
            // Compares the server version id with the installed version code. For example, id 12
            // against installed 11 shows the extra right icon, while 11 or lower shows only the
            // left icon.
            if (fragment.version !=null && fragment.version.getId()>oldVersion){
                fragment.checkUpdateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_update,0,R.mipmap.new_version,0);
            }else {
                fragment.checkUpdateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_update, 0, 0, 0);
            }
        }else {
            AppBaseActivity.showToast(response!=null ? response.reason : "请求失败");
        }

    }
}
