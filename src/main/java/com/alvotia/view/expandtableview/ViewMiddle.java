/*
 * Builds a two-column picker of strings. The left column lists groups, and the right lists the
 * children of one group, taken from childLists at the same index. Both columns use
 * StringChooseAdapter. MiddleChildFiller is attached to the group column and
 * MiddleItemSelectListener to the child column, and each is given this view.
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
 * 下拉筛选：左列分组，右列为所点分组的子项，点子项上报它的文字
 */
public class ViewMiddle extends LinearLayout {

	/**
	 * Child texts per group, parallel to groups.
	 */
	List<List<String>> childLists;
	/**
	 * The shown children; MiddleChildFiller refills this list in place.
	 */
	List<String> children = new ArrayList<String>();
	StringChooseAdapter childAdapter;
	String selectedText;
	OnSelectListener selectListener;

	public ViewMiddle(Context context) {
		// Without data, both columns start empty.
		this(context, new ArrayList<String>(), new ArrayList<List<String>>());
	}

	public ViewMiddle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(new ArrayList<String>(), new ArrayList<List<String>>());
	}

	public ViewMiddle(Context context, List<String> groups, List<List<String>> childLists) {
		super(context);
		init(groups, childLists);
	}

	private void init(List<String> groups, List<List<String>> childLists) {
		this.childLists = childLists;
		setOrientation(HORIZONTAL);
		// The first group's children show until another group is tapped.
		if (!childLists.isEmpty()) {
			// children is the list the child adapter holds, so it is filled here before that
			// adapter is created.
			children.addAll(childLists.get(0));
		}

		StringChooseAdapter groupAdapter = new StringChooseAdapter(getContext(), groups,
				android.R.color.white, android.R.color.transparent);
		groupAdapter.setTextSize(15);
		groupAdapter.setOnItemClickListener(new MiddleChildFiller(this));
		addColumn(groupAdapter, 0xFFEEEEEE);

		childAdapter = new StringChooseAdapter(getContext(), children,
				android.R.color.darker_gray, android.R.color.transparent);
		childAdapter.setTextSize(15);
		childAdapter.setOnItemClickListener(new MiddleItemSelectListener(this));
		addColumn(childAdapter, 0xFFFFFFFF);
	}

	private void addColumn(StringChooseAdapter adapter, int background) {
		ListView listView = new ListView(getContext());
		listView.setCacheColorHint(0);
		listView.setBackgroundColor(background);
		listView.setAdapter(adapter);
		// Both columns take half the width and the full height.
		addView(listView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.selectListener = listener;
	}

	public interface OnSelectListener {
		void onSelected(String text);
	}
}
