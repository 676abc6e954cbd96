/*
 * Loads the violation list from a single response. On success the list from the result goes
 * through loadData, and the empty view is shown only when the adapter ends up empty. On failure
 * the empty view is attached and shown, and a toast gives the server reason or a fallback text.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Violation;

class ViolationListener implements Response.Listener {

	final ViolationFragment fragment;
	ViolationListener(ViolationFragment fragment){this.fragment=fragment;}
	@Override
	public void onResponse(Object response) {
		handleViolations((BaseServerResponse<Violation>) response);
	}

	public void handleViolations(BaseServerResponse<Violation> response) {
		fragment.hideLoading();
		
		if (response != null && response.isSuccess()) {
			
			Violation result = response.result;
			// Every violation arrives in this one response, so paging is marked finished right
			// away.
			fragment.setNoMoreData(true);
			BaseAdapterViewFragment.loadData(result.getLists(), fragment.adapter);
			if (fragment.adapter.getCount() == 0) {
				((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
				fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
			}
		} else {

			((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
			fragment.emptyView.setVisibility(View.VISIBLE);
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");  
		}
	}

}
