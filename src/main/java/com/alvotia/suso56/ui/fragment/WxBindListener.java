/*
 * Stores the returned binding info on the bind center fragment and switches between its unbound
 * and bound layouts based on the status. Failure shows the server reason or a fallback toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.WxBindBean;

import app.util.DateUtils2;

class WxBindListener implements Response.Listener {
	final BindCenterFragment fragment;
	WxBindListener(BindCenterFragment fragment){this.fragment=fragment;}

	@Override
	public void onResponse(Object response) {
		handleWxBindResponse((BaseServerResponse<WxBindBean>) response);
	}


	public void handleWxBindResponse(BaseServerResponse<WxBindBean> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {

			fragment.wxBind = response.result;
			// Status 0 shows the unbound layout, and status 1 shows the bound layout with its bind
			// time. Any other status leaves both layouts as they were.
			if (fragment.wxBind.getStatus() == 0) {
				fragment.noBindLayout.setVisibility(View.VISIBLE);
				fragment.bindLayout.setVisibility(View.GONE);
			} else if (fragment.wxBind.getStatus() == 1) {
				fragment.noBindLayout.setVisibility(View.GONE);
				fragment.bindLayout.setVisibility(View.VISIBLE);
				fragment.timeView.setText("绑定时间：" + DateUtils2.formatMinute(fragment.wxBind.getTime()));
			}
		} else {
			
			AppBaseActivity.showToast(response != null ? response.reason : "获取绑定信息失败！");
		}
	}
}
