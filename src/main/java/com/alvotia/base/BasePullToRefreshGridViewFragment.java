/*
 * Ties the pull-to-refresh base to a PullToRefreshHeaderGridView. findGridView finds the widget by
 * R.id.pull_to_refresh, installs refresh and last-item listeners, and returns the inner
 * HeaderGridView as the container. Because the superclass is raw, containers and adapters arrive
 * as ViewGroup and BaseAdapter and are cast to HeaderGridView and A. After setup, initViews
 * applies the pull mode and stamps the last-updated label, and the load callbacks end the widget's
 * refresh animation.
 */
package com.alvotia.base;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.common.AppUtils;

import com.alvotia.suso56.R;
import com.handmark.pulltorefresh.library.HeaderGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;

@SuppressWarnings("rawtypes")
public class BasePullToRefreshGridViewFragment<A extends BaseAdapter> extends BasePullToRefreshFragment {

	private PullToRefreshHeaderGridView refreshGridView;

	@Override
	protected void addHeaderView(ViewGroup container, View header) {
		// The cast assumes the container came from findGridView; any other ViewGroup would throw
		// ClassCastException.
		addGridHeader((HeaderGridView) container, header);
	}

	@Override
	protected void bindAdapter(ViewGroup container, BaseAdapter adapter) {
		setGridAdapter((HeaderGridView) container, (A) adapter);

	}

	@Override
	protected ViewGroup findContainerView(View rootView) {
		return findGridView(rootView);
	}

	@Override
	protected void onContainerReady(ViewGroup container) {
		// Goes through onGridContainerReady, which runs the parent's header and footer setup
		// before wiring the empty view.
		onGridContainerReady((HeaderGridView) container);
	}

	@Override
	protected void addFooterView(ViewGroup container, View footer) {
		addGridFooter((HeaderGridView) container, footer);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_base_pullrefresh_gridview_layout;
	}

	@Override
	protected int getContainerId() {
		return R.id.pull_to_refresh;
	}

	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		// Runs after super.initViews because it needs refreshGridView and the footer view that
		// container setup creates.
		updatePullMode();

		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_ABBREV_ALL);
		// The label is the current time, formatted as an abbreviated date and time.
		refreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	protected HeaderGridView findGridView(View rootView) {
		// Needs the layout to hold a PullToRefreshHeaderGridView under this id, because the next
		// calls use it straight away.
		refreshGridView = (PullToRefreshHeaderGridView) rootView.findViewById(getContainerId());

		// Set a listener to be invoked when the list should be refreshed
		refreshGridView.setOnRefreshListener(new GridViewRefreshListener(this));

		// Set a listener to be invoked when the last item becomes visible
		refreshGridView.setOnLastItemVisibleListener(new GridViewLastItemListener(this));

		return (HeaderGridView) refreshGridView.getRefreshableView();
	}

	protected void setGridAdapter(HeaderGridView view, A adapter) {
		view.setAdapter(adapter);
	}

	protected void onGridContainerReady(HeaderGridView listView) {
		super.onContainerReady(listView);
		// The empty view is set only when empty handling is on and both views exist; the image
		// then shows its loading state until a load callback clears it.
		if (isEmptyEnabled() && getEmptyView() != null && getEmptyImageView() != null) {
			listView.setEmptyView(getEmptyView());
			AppUtils.setLoadingState(getEmptyImageView(), true);
		}
	}

	protected void addGridHeader(HeaderGridView listView, View headerView) {
		if (listView != null) {
			listView.addHeaderView(headerView);
		}
	}

	/**
	 * No footer is added to the grid, so the secondary view and the footer panel that the parent
	 * builds stay outside it.
	 */
	protected void addGridFooter(HeaderGridView listView, View footerView) {
	}

	/**
	 * By default the grid refreshes only when pulled from the top.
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
		refreshGridView.setMode(pullMode);
		// The footer is shown only for BOTH or PULL_FROM_END; with the default PULL_FROM_START it
		// is set to GONE.
		if (pullMode == Mode.BOTH || pullMode == Mode.PULL_FROM_END) {
			setFooterVisibility(View.VISIBLE);
		} else {
			setFooterVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadComplete(boolean noMoreData) {
		super.onLoadComplete(noMoreData);
		if (refreshGridView != null) {
			// When there is no more data, pull-up is dropped and only pull-from-top refresh
			// remains.
			if (noMoreData) {
				refreshGridView.setMode(Mode.PULL_FROM_START);
			}
			refreshGridView.onRefreshComplete();
		}
	}

	@Override
	protected void onRefreshComplete() {
		// Overrides the parent without calling super: it repeats the empty-image step and then
		// ends the widget's refresh.
		if (isEmptyEnabled()) {
			AppUtils.setLoadingState(emptyImageView, false);
		}
		if (refreshGridView != null) {
			refreshGridView.onRefreshComplete();
		}
	}

	@Override
	public void onLoadFailed(boolean showError) {
		super.onLoadFailed(showError);
		// Runs after the parent's footer and empty-state handling, so the refresh animation stops
		// on failure too.
		if (refreshGridView != null) {
			refreshGridView.onRefreshComplete();
		}
	}
}
