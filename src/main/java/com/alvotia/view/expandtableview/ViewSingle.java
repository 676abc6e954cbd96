/*
 * Shows one list of items on a light grey background. The items go into a SelectListAdapter whose
 * listener is a package-level SingleSelectListener object constructed with this view; that object
 * reads selectListener here to pass the tap on. The type T only ties the constructor's list to the
 * adapter.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选：单列列表，点击一项即上报它的序号
 */
public class ViewSingle<T> extends LinearLayout {

	/**
	 * Read by SingleSelectListener; null drops the click.
	 */
	SingleSelectListener selectListener;
	/**
	 * Built once in init; nothing here replaces its items afterwards.
	 */
	private SelectListAdapter<T> adapter;

	public ViewSingle(Context context) {
		this(context, new ArrayList<T>());
	}

	/**
	 * The layout form cannot supply items of type T, so it starts with an empty list.
	 */
	public ViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(new ArrayList<T>());
	}

	/**
	 * Items may be Strings or any model SelectListAdapter shows (Province, City, Area, CarBean,
	 * CarStyle).
	 */
	public ViewSingle(Context context, List<T> items) {
		super(context);
		init(items);
	}

	private void init(List<T> items) {
		setOrientation(VERTICAL);
		setBackgroundColor(0xFFF5F5F5);
		ListView listView = new ListView(getContext());
		listView.setCacheColorHint(0);
		adapter = new SelectListAdapter<T>(getContext(), android.R.color.white,
				android.R.color.transparent);
		adapter.addItems(items);
		// The package's SingleSelectListener class, not the nested interface of the same name.
		adapter.setListener(new com.alvotia.view.expandtableview.SingleSelectListener(this));
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setOnSelectListener(SingleSelectListener listener) {
		this.selectListener = listener;
	}

	/**
	 * Gets the tapped row's index in the list given to the constructor.
	 */
	public interface SingleSelectListener {
		void onItemSelected(int position);
	}
}
