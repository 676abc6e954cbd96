/*
 * List scroll-to-end trigger: when the last row shows, it asks the fragment to show the loading
 * footer.
 */
package com.alvotia.base;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 滑到最后一行时加载下一页，已无更多数据时不再加载。
 */
class ListLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private final BasePullToRefreshListFragment<?> fragment;

	ListLastItemListener(BasePullToRefreshListFragment<?> fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
		// Once the fragment reports no more data, reaching the end does nothing.
		if (!fragment.hasNoMoreData()) {
			fragment.showLoadingFooter();
		}
	}
}
