/*
 * Applies one page of bills from the server to the bill list: a refresh goes through loadData and
 * a later page through fillList, both on the fragment's adapter. An adapter left empty gets the
 * empty view attached and shown, otherwise the list is shown. A failed or null response only shows
 * a toast with the server reason or a fallback text.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Bill;

import java.util.List;

class BillLoadListener implements Response.Listener {

	final BillFragment fragment;
	final boolean refresh;
	BillLoadListener(BillFragment fragment, boolean refresh){this.fragment=fragment;this.refresh=refresh;}
	@Override
	public void onResponse(Object response) {
		handleBills((BaseServerResponse<List<Bill>>) response);
	}
	
	public void handleBills(BaseServerResponse<List<Bill>> response) {
		fragment.hideLoading();

		if (response != null && response.isSuccess()) {
			List<Bill> bills = response.result;
			// Fewer than 10 bills marks the end of the data, so a page of 7 sets the flag true
			// while a page of exactly 10 sets it false.
			fragment.setNoMoreData(bills.size() < 10);
			if (refresh) {
				BaseAdapterViewFragment.loadData(bills, fragment.adapter);
			} else {
				BaseAdapterViewFragment.fillList(bills, fragment.adapter);
			}

			if (fragment.adapter.getCount() == 0) {
				((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
				fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
			}
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
