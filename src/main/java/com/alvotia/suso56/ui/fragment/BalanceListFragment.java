/*
 * Shows a pull-to-refresh list of balance entries backed by one lazily created BalanceAdapter,
 * with the list container and the layout supplied by resource ids.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.BalanceAdapter;

public class BalanceListFragment extends BasePullToRefreshListFragment {
	
	private BalanceAdapter adapter;
	@Override
	protected BaseAdapter createAdapter(ViewGroup viewGroup) {
	    return getOrCreateAdapter((ListView) viewGroup);
	}

	@Override
	protected int getContainerId() {
		return R.id.list;
	}
	
	/**
	 * Both footer overrides keep the base behaviour and then return true, whatever the base
	 * returned.
	 */
	@Override
	protected boolean hideLoadingFooter() {
		super.hideLoadingFooter();
		return true;
	}

	@Override
	protected boolean showLoadingFooter() {
		super.showLoadingFooter();
		return true;
	}
	
	/**
	 * Creates the adapter on the first call and returns that same instance afterwards, whatever
	 * list is passed in.
	 */
	protected BalanceAdapter getOrCreateAdapter(ListView listView) {
		if (adapter == null) {
			adapter = new BalanceAdapter(getActivity());
		}
		
		return adapter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_balance_list;
	}
	
	@Override
	protected void initViews(View fragmentRootView) {
		super.initViews(fragmentRootView);
	}
}
