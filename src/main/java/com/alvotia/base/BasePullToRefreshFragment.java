/*
 * Adds header and footer handling on top of the adapter-view fragment. When the container is ready
 * it adds an optional header, an optional secondary view through addFooterView, and a footer panel
 * with more, loading and error rows; subclasses say how to attach them to their container type.
 * Load results arrive through onLoadComplete, onRefreshComplete and onLoadFailed, which update
 * noMoreData, the footer's visibility and the empty image's loading state. Tapping the more or
 * error row switches the footer to loading.
 */
package com.alvotia.base;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.common.AppUtils;

import com.alvotia.suso56.R;

public abstract class BasePullToRefreshFragment<A extends BaseAdapter, T extends ViewGroup> extends BaseListTmpFragment<A, T> implements View.OnClickListener {

	private static final String TAG = BasePullToRefreshFragment.class.getSimpleName();

	private View footerView;
	private View footerMoreView;
	private View footerLoadingView;
	private View footerErrorView;
	private View headerView;
	private View secondaryHeaderView;

	private View emptyViewGroup;
	private boolean noMoreData;
	
	protected abstract void addHeaderView(T container, View header);
	
	protected abstract void addFooterView(T container, View footer);
	
	@Override
	protected void initViews(View rootView) {
		// Looked up before super.initViews, which goes on to onContainerReady, so getEmptyView
		// already prefers this group by then.
		emptyViewGroup = rootView.findViewById(R.id.empty_view_group);
		super.initViews(rootView);
	}
	
	@Override
	public View getEmptyView() {
		return emptyViewGroup != null ? emptyViewGroup : super.getEmptyView();
	}
	
	protected void onLoadMore() {
		if (noMoreData) {
			
		}
	}
	
	@Override
	@SuppressLint("InflateParams")
	protected void onContainerReady(T container) {
		// Errors from creating or adding the header are printed and ignored, so the footer panel
		// is still added.
		try{
			headerView = createHeaderView();
			if (headerView != null) {
				addHeaderView(container, headerView);
				onHeaderAdded();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			secondaryHeaderView = createSecondaryHeaderView();
			if (secondaryHeaderView != null) {
				// The secondary view goes through addFooterView first, so it is placed before the
				// footer panel added below.
				addFooterView(container, secondaryHeaderView);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The panel is inflated with no parent; its rows are found inside it, and the whole panel
		// is what gets added to the container.
		View footerPanel = LayoutInflater.from(getActivity()).inflate(R.layout.listview_footer_panel, null);
		footerView = footerPanel.findViewById(R.id.listview_footer);
		footerMoreView = footerView.findViewById(R.id.listview_footer_more);
		footerLoadingView = footerView.findViewById(R.id.listview_footer_loading);
		footerErrorView = footerView.findViewById(R.id.listview_footer_error);
		addFooterView(container, footerPanel);
		// The parent hook runs after the headers and footers are in place, and the click listeners
		// are attached last.
		super.onContainerReady(container);
		footerMoreView.setOnClickListener(this);
		footerErrorView.setOnClickListener(this);
	}

	@Override
	protected Drawable createDivider() {
		return new ColorDrawable(getResources().getColor(R.color.divider_gray));
	}

	@Override
	protected int getDividerHeight() {
		// Fixed at 2 pixels, instead of the dimension resource the parent uses.
		return 2;
	}

	public void setNoMoreData(boolean noMoreData) {
		// true hides the whole footer (GONE) and false shows it. footerView is set in
		// onContainerReady, so that must have run first.
		this.noMoreData = noMoreData;
		setFooterVisibility(noMoreData ? View.GONE : View.VISIBLE);
	}
	
	protected void setFooterVisibility(int visibility) {
		footerView.setVisibility(visibility);
	}

	@Override
	protected boolean isEmptyEnabled() {
		// Empty-state handling is on when there is no header or the header is not on screen; a
		// header that is visible leaves the empty image alone.
		return headerView == null || !headerView.isShown();
	}

	protected View createHeaderView() {
		return null;
	}
	
	protected void onHeaderAdded() {
		
	}
	
	protected View createSecondaryHeaderView() {
		return null;
	}
	
	/**
	 * Both footer helpers return false, and onClick reads false as a sign to hide the row that was
	 * tapped.
	 */
	protected boolean hideLoadingFooter() {
		footerLoadingView.setVisibility(View.INVISIBLE);
		footerMoreView.setVisibility(View.GONE);
		footerErrorView.setVisibility(View.GONE);
		return false;
	}
	
	protected boolean showLoadingFooter() {
		footerLoadingView.setVisibility(View.VISIBLE);
		footerMoreView.setVisibility(View.GONE);
		footerErrorView.setVisibility(View.GONE);
		return false;
	}
	
	public void onLoadComplete(boolean noMoreData) {
		setNoMoreData(noMoreData);
		// The footer is updated first, then the empty image's loading indicator is turned off if
		// empty handling is on.
		if (isEmptyEnabled()) {
			AppUtils.setLoadingState(emptyImageView, false);
		}
	}

	protected void onRefreshComplete() {
		if (isEmptyEnabled()) {
			AppUtils.setLoadingState(emptyImageView, false);
		}
	}

	public void onLoadFailed(boolean showError) {
		if (isEmptyEnabled()) {
			AppUtils.setLoadingState(emptyImageView, false);
		}
		// The error row is shown only when showError is false; when it is true, only the empty
		// indicator is reset.
		if (!showError) {
			footerErrorView.setVisibility(View.VISIBLE);
			footerLoadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The more row and the error row react the same way: the loading row appears and the other
		// two are hidden.
		if (v.getId() == R.id.listview_footer_more || v.getId() == R.id.listview_footer_error) {
			boolean shown = showLoadingFooter();
			if (!shown) {
				v.setVisibility(View.GONE);
			}
		}
	}
	
	public boolean hasNoMoreData() {
		return noMoreData;
	}
}
