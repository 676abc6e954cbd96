/*
 * Shows one vertical list of texts on a white background. A StringChooseAdapter displays items,
 * and its click listener is a RightSelectListener constructed with this view. That object is the
 * only link back to the fields here, so taps reach selectListener through it. With empty arrays
 * the list is empty.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 下拉筛选：单列文字，点一项上报它的键和文字
 */
public class ViewRight extends LinearLayout {

	/**
	 * Shown texts and their keys, parallel arrays of equal length.
	 */
	String[] items;
	String[] itemKeys;
	String selectedItem;
	OnSelectListener selectListener;

	public ViewRight(Context context) {
		this(context, new String[0], new String[0]);
	}

	/**
	 * The layout form has no arrays to take, so it starts with two empty ones.
	 */
	public ViewRight(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(new String[0], new String[0]);
	}

	public ViewRight(Context context, String[] items, String[] itemKeys) {
		super(context);
		init(items, itemKeys);
	}

	private void init(String[] items, String[] itemKeys) {
		this.items = items;
		this.itemKeys = itemKeys;
		setOrientation(VERTICAL);
		setBackgroundColor(0xFFFFFFFF);
		StringChooseAdapter adapter = new StringChooseAdapter(getContext(), items,
				android.R.color.darker_gray, android.R.color.transparent);
		adapter.setTextSize(15);
		adapter.setOnItemClickListener(new RightSelectListener(this));
		ListView listView = new ListView(getContext());
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		// WRAP_CONTENT height lets the list grow with its rows instead of filling the parent.
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.selectListener = listener;
	}

	public interface OnSelectListener {
		void onSelected(String key, String item);
	}
}
