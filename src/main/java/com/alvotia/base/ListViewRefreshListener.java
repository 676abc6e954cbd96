/*
 * Relays the list's pull gestures to the fragment: pulling down calls hideLoadingFooter and
 * pulling up calls showLoadingFooter. Unlike the last-item listener, the pull-up path does not
 * check hasNoMoreData.
 */
package com.alvotia.base;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新：重新加载第一页（hideLoadingFooter）；上拉：加载下一页（showLoadingFooter）。
 */
class ListViewRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final BasePullToRefreshListFragment<?> fragment;

	ListViewRefreshListener(BasePullToRefreshListFragment<?> fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.hideLoadingFooter();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.showLoadingFooter();
	}
}
