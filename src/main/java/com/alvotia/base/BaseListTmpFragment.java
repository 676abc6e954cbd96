/*
 * Supplies neutral defaults for adapter-view fragments: layout id 0, no adapter, no binding, and
 * empty-state handling turned off. It looks up an empty-state image before the parent's container
 * setup and offers a divider drawable and height taken from resources.
 */
package com.alvotia.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.common.AppUtils;

import com.alvotia.suso56.R;

public class BaseListTmpFragment<A extends BaseAdapter, T extends ViewGroup> extends BaseAdapterViewFragment<A, T> {

	protected ImageView emptyImageView;
	@Override
	protected void initViews(View rootView) {
		// Looked up before super.initViews so that onContainerReady in subclasses can already use
		// it; it is null when the layout lacks the id.
		emptyImageView = (ImageView) rootView.findViewById(R.id.emptyimgview);
		
		super.initViews(rootView);
	}
	
	protected boolean isEmptyEnabled() {
		return false;
	}
	
	@Override
	protected int getLayoutId() {
		return 0;
	}
	
	@Override
	protected A createAdapter(T container) {
		return null;
	}
	
	@Override
	protected void bindAdapter(T container, A adapter) {
		
	}
	@Override
	protected int getContainerId() {
		return 0;
	}
	protected Drawable createDivider() {
		// The colour comes from R.color.list_divider in the resources of AppUtils.getApp().
		return new ColorDrawable(AppUtils.getApp().getResources().getColor(R.color.list_divider));
	}
	
	protected int getDividerHeight() {
		return AppUtils.getApp().getResources().getDimensionPixelSize(R.dimen.list_divider);
	}
	
	/**
	 * Subclasses may return a different view here; by default it is the same image as
	 * getEmptyImageView.
	 */
	public View getEmptyView() {
		return emptyImageView;
	}
	
	public ImageView getEmptyImageView() {
		return emptyImageView;
	}
	
}
