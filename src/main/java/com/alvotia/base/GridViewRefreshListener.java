/*
 * Relays the grid's pull gestures to the fragment: pulling down calls hideLoadingFooter and
 * pulling up calls showLoadingFooter. Unlike the last-item listener, the pull-up path does not
 * check hasNoMoreData.
 */
package com.alvotia.base;

import com.handmark.pulltorefresh.library.HeaderGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新：重新加载第一页（hideLoadingFooter）；上拉：加载下一页（showLoadingFooter）。
 */
class GridViewRefreshListener implements PullToRefreshBase.OnRefreshListener2<HeaderGridView> {
	private final BasePullToRefreshGridViewFragment<?> fragment;

	GridViewRefreshListener(BasePullToRefreshGridViewFragment<?> fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
		fragment.hideLoadingFooter();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
		fragment.showLoadingFooter();
	}
}
