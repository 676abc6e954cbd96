/*
 * Handles one page of the car-source list. On success it reports whether more pages exist and
 * loads the list into the adapter, restarting the notice timer on a refresh. It then shows either
 * the list or the empty view, depending on the adapter's count. On failure it shows the empty view
 * and a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CarSource;
import com.alvotia.suso56.model.CarSourceResponse;
import com.alvotia.suso56.model.Message;

import java.util.List;

class CarSourceListResponseListener implements Response.Listener<BaseServerResponse<CarSourceResponse>> {
	final CarSourceFragment fragment;
	/**
	 * When true, this response replaces the adapter's content; when false, it is appended as the
	 * next page.
	 */
	final boolean refresh;

	CarSourceListResponseListener(CarSourceFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(BaseServerResponse<CarSourceResponse> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			List<CarSource> list = response.result.getCar_list();
			List<Message> notices = response.result.getSys_message();
			// A page with fewer than 10 car sources counts as the last one.
			fragment.onLoadComplete(list.size() < 10);
			// Only a refresh passes the sys_message notices to startNoticeTimer, so paging further
			// does not restart the banner rotation.
			if (refresh) {
				fragment.startNoticeTimer(notices);
				BaseAdapterViewFragment.loadData(list, fragment.adapter);
			} else {
				BaseAdapterViewFragment.fillList(list, fragment.adapter);
			}
			// The empty check uses the adapter's total count, not this page. A later page with 0
			// items therefore keeps the list visible if earlier rows are already loaded.
			if (fragment.adapter.getCount() == 0) {
				((ListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
				fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				((ListView)fragment.getContainer()).setVisibility(View.VISIBLE);
			}
		} else {
			((ListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
			// On failure, or when the response is null, the load is reported finished with false.
			// The toast uses the server's reason or the fixed fallback text.
			fragment.emptyView.setVisibility(View.VISIBLE);
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
			fragment.onLoadComplete(false);
		}
	}
}
