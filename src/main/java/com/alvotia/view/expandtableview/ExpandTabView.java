/*
 * Shows a row of equal-width tab titles and one shared PopupWindow that drops below the row.
 * setTabs pairs each title with a filter view and wraps the view in its own FrameLayout. Tapping a
 * tab swaps that container into the popup and shows it; tapping the open tab, or calling
 * collapse(), dismisses it. openIndex and the title colours stay in step through markOpen, which
 * the dismiss listener also calls.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 下拉筛选标签栏：一排标题，点一个标题在栏下弹出它对应的筛选视图，再点或 collapse() 收起
 */
public class ExpandTabView extends LinearLayout {

	private static final int TEXT_COLOR = 0xFF333333;
	private static final int SELECTED_TEXT_COLOR = 0xFFEE6716;

	private ArrayList<TextView> tabViews = new ArrayList<TextView>();
	/**
	 * One container per tab holding that tab's filter view, so each view keeps a single parent.
	 */
	private ArrayList<FrameLayout> containers = new ArrayList<FrameLayout>();
	private PopupWindow popupWindow;
	/**
	 * The tab whose view is open, or -1.
	 */
	private int openIndex = -1;

	public ExpandTabView(Context context) {
		super(context);
		init();
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		popupWindow = new PopupWindow(getContext());
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup take key events.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background lets outside touches and the back key close the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOnDismissListener(new TabDismissListener());
	}

	/**
	 * Titles and views are paired by position; tabs from an earlier call are replaced.
	 */
	public void setTabs(ArrayList<String> titles, ArrayList<View> views) {
		// The popup is closed first so it does not keep showing a container that is about to be
		// emptied.
		collapse();
		removeAllViews();
		tabViews.clear();
		// Emptying the old containers detaches the previous views so they can be passed in again.
		for (FrameLayout container : containers) {
			container.removeAllViews();
		}
		containers.clear();
		// Titles or views beyond the shorter list are ignored.
		int count = Math.min(titles.size(), views.size());
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setTextColor(TEXT_COLOR);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setOnClickListener(new TabClickListener(i));
			addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
			tabViews.add(tab);

			FrameLayout container = new FrameLayout(getContext());
			container.setBackgroundColor(Color.WHITE);
			View view = views.get(i);
			// A view can have only one parent, so addView below would throw otherwise.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			container.addView(view, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			containers.add(container);
		}
	}

	/**
	 * Closes the open filter view, if any.
	 */
	public void collapse() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// This is needed even when nothing is showing, since the dismiss listener runs only on a
		// real dismiss.
		markOpen(-1);
	}

	private void open(int index) {
		if (popupWindow.isShowing()) {
			// Dismissing here fires the dismiss listener, which resets openIndex to -1.
			// markOpen(index) therefore has to come after the popup is shown.
			popupWindow.dismiss();
		}
		popupWindow.setContentView(containers.get(index));
		popupWindow.showAsDropDown(this);
		markOpen(index);
	}

	private void markOpen(int index) {
		openIndex = index;
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setTextColor(i == index ? SELECTED_TEXT_COLOR : TEXT_COLOR);
		}
	}

	private class TabClickListener implements View.OnClickListener {
		private final int index;

		TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// A second tap on the open tab closes it.
			if (openIndex == index) {
				collapse();
			} else {
				open(index);
			}
		}
	}

	private class TabDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			// Also covers closing by an outside touch or the back key, so neither the tab colour
			// nor openIndex stays marked open.
			markOpen(-1);
		}
	}
}
