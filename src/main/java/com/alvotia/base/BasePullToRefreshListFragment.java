/*
 * Ties the pull-to-refresh base to a PullToRefreshListView. findListView finds the widget, adds
 * refresh and last-item listeners unless the pull mode is DISABLED, and returns the inner ListView
 * as the container. Headers and footers go straight onto the ListView with their dividers turned
 * off, and once the container is ready the empty view and the row dividers are set. initViews then
 * applies the pull mode and the last-updated label, and the load callbacks stop the refresh
 * animation.
 */
package com.alvotia.base;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.common.AppUtils;

import com.alvotia.suso56.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@SuppressWarnings("rawtypes")
public class BasePullToRefreshListFragment<A extends BaseAdapter> extends BasePullToRefreshFragment {

	private PullToRefreshListView refreshListView;

	@Override
	protected void addHeaderView(ViewGroup container, View header) {
		// The cast assumes the container came from findListView; any other ViewGroup would throw
		// ClassCastException.
		addListHeader((ListView) container, header);
	}

	@Override
	protected void bindAdapter(ViewGroup container, BaseAdapter adapter) {
		setListAdapter((ListView) container, (A) adapter);
	}

	@Override
	protected ViewGroup findContainerView(View rootView) {
		return findListView(rootView);
	}

	@Override
	protected void onContainerReady(ViewGroup container) {
		onListContainerReady((ListView) container);
	}

	@Override
	protected void addFooterView(ViewGroup container, View footer) {
		addListFooter((ListView) container, footer);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_base_pullrefresh_layout;
	}

	@Override
	protected int getContainerId() {
		return R.id.pull_to_refresh;
	}

	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		// Runs after super.initViews because it needs refreshListView and the footer view that
		// container setup creates.
		updatePullMode();

		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_ABBREV_ALL);
		refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	protected ListView findListView(View rootView) {
		refreshListView = (PullToRefreshListView) rootView.findViewById(getContainerId());

		// getPullMode is read here before updatePullMode applies it, so a subclass returning
		// DISABLED gets no listeners at all.
		if (Mode.DISABLED != getPullMode()) {
			// Set a listener to be invoked when the list should be refreshed
			refreshListView.setOnRefreshListener(new ListViewRefreshListener(this));

			// Set a listener to be invoked when the last item becomes visible
			refreshListView.setOnLastItemVisibleListener(new ListLastItemListener(this));
		}

		return (ListView) refreshListView.getRefreshableView();
	}

	protected void setListAdapter(ListView listView, A adapter) {
		listView.setAdapter(adapter);
	}

	protected void onListContainerReady(ListView listView) {
		// The parent's setup adds the header, the secondary view and the footer panel through
		// addListHeader and addListFooter before the empty view and dividers are set.
		super.onContainerReady(listView);
		if (isEmptyEnabled() && getEmptyView() != null && getEmptyImageView() != null) {
			listView.setEmptyView(getEmptyView());
			AppUtils.setLoadingState(getEmptyImageView(), true);
		}
		// listView--Divider
		listView.setDivider(createDivider());
		// The height comes from the 2-pixel override in the pull-to-refresh base, not from the
		// dimension resource.
		listView.setDividerHeight(getDividerHeight());
	}

	protected void addListHeader(ListView listView, View headerView) {
		if (listView != null) {
			// Dividers next to headers are turned off before each header is added.
			listView.setHeaderDividersEnabled(false);
			listView.addHeaderView(headerView);
		}
	}

	protected void addListFooter(ListView listView, View footerView) {
		if (listView != null) {
			// Footers are added in call order, so the footer panel sits after the secondary view
			// and below the rows.
			listView.setFooterDividersEnabled(false);
			listView.addFooterView(footerView);
		}
	}

	/**
	 * By default the list refreshes only when pulled from the top.
	 */
	protected Mode getPullMode() {
		return Mode.PULL_FROM_START;
	}

	@Override
	protected boolean hideLoadingFooter() {
		// Re-applies the pull mode, which also resets the footer's visibility, before hiding the
		// loading row.
		updatePullMode();
		return super.hideLoadingFooter();
	}

	protected void updatePullMode() {
		Mode pullMode = getPullMode();
		refreshListView.setMode(pullMode);
		// For example, BOTH or PULL_FROM_END shows the footer and PULL_FROM_START hides it.
		if (pullMode == Mode.BOTH || pullMode == Mode.PULL_FROM_END) {
			setFooterVisibility(View.VISIBLE);
		} else {
			setFooterVisibility(View.GONE);
		}
	}
	
	@Override
	public void onLoadComplete(boolean noMoreData) {
		super.onLoadComplete(noMoreData);
		if (refreshListView != null) {
			// When there is no more data, pull-up is dropped and only pull-from-top refresh
			// remains.
			if (noMoreData) {
				refreshListView.setMode(Mode.PULL_FROM_START);
			}
			refreshListView.onRefreshComplete();
		}
	}
	
	@Override
	public void onRefreshComplete() {
		if (isEmptyEnabled()) {
			AppUtils.setLoadingState(emptyImageView, false);
		}
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
	}
	
	@Override
	public void onLoadFailed(boolean showError) {
		// The parent's footer and empty-state handling runs first, then the refresh animation is
		// stopped.
		super.onLoadFailed(showError);
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
	}
}
