/*
 * Fits the pull-to-refresh base to a SwipeListView container. Header and footer are added as list
 * header and footer rows without dividers, the adapter is set on the list, and once the container
 * is ready the empty view and row divider are configured.
 */
package com.alvotia.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.common.AppUtils;

import com.handmark.swipelistview.library.swipelistview.SwipeListView;

/**
 * 与 BasePullToRefreshListFragment 相同的加载尾栏，容器是布局里 getContainerId() 指向的
 * SwipeListView（行可侧滑出操作按钮）。
 */
@SuppressWarnings("rawtypes")
public class BasePullToRefreshSwipeListFragment extends BasePullToRefreshFragment {

	@Override
	protected void addHeaderView(ViewGroup container, View header) {
		ListView listView = (ListView) container;
		// Dividers are turned off before the header is added, so no divider line follows it.
		listView.setHeaderDividersEnabled(false);
		listView.addHeaderView(header);
	}

	@Override
	protected void addFooterView(ViewGroup container, View footer) {
		ListView listView = (ListView) container;
		listView.setFooterDividersEnabled(false);
		listView.addFooterView(footer);
	}

	@Override
	protected void bindAdapter(ViewGroup container, BaseAdapter adapter) {
		((ListView) container).setAdapter(adapter);
	}

	@Override
	protected void onContainerReady(ViewGroup container) {
		// The base setup runs first; the casts here require the container to be a SwipeListView.
		super.onContainerReady(container);
		SwipeListView listView = (SwipeListView) container;
		// The empty view is attached only when enabled and both views exist, and its image is put
		// in the loading state at the same time.
		if (isEmptyEnabled() && getEmptyView() != null && getEmptyImageView() != null) {
			listView.setEmptyView(getEmptyView());
			AppUtils.setLoadingState(getEmptyImageView(), true);
		}
		listView.setDivider(createDivider());
		listView.setDividerHeight(getDividerHeight());
	}
}
