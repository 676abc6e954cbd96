/*
 * Volley reply callback for DriverYiqianshouByDriverFragment: after hiding the loading indicator
 * it either confirms with a toast and closes the fragment with an empty result Intent, or shows
 * why the request failed.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class RemoveCollectErrorListener implements Response.Listener<BaseServerResponse<Object>> {

    final DriverYiqianshouByDriverFragment fragment;

    RemoveCollectErrorListener(DriverYiqianshouByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
    	fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消收藏成功");
            fragment.finishWithResult(new Intent());
        } else {
        	// A null response has no reason to show, so a fixed failure message is used instead.
        	AppBaseActivity.showToast(response != null ? response.reason : "取消收藏失败！");
        }
    }
    
}
