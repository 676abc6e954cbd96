/*
 * Shows orders in a pull-to-refresh list. Its OrderAdapter is created on first request and kept in
 * a field, so repeated createAdapter calls return the same instance; the ListView passed in plays
 * no part in creating it.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.OrderAdapter;

public class OrderFragment extends BasePullToRefreshListFragment {

	private OrderAdapter adapter;

	@Override
	protected BaseAdapter createAdapter(ViewGroup container) {
		return getOrCreateAdapter((ListView) container);
	}

	@Override
	protected void initViews(View v) {
		super.initViews(v);
	}

	protected OrderAdapter getOrCreateAdapter(ListView shipperOrderlistview) {
		if (adapter == null) {
			adapter = new OrderAdapter(getActivity());
		}
		return adapter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order;
	}

	
}
