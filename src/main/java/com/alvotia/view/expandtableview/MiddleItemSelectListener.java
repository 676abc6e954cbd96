/*
 * Stores the tapped child's text on ViewMiddle and reports it to the view's select listener, if
 * one is set.
 */
package com.alvotia.view.expandtableview;

import android.view.View;

class MiddleItemSelectListener implements StringChooseAdapter.OnItemClickListener {

	final ViewMiddle view;

	MiddleItemSelectListener(ViewMiddle view) {
		this.view = view;

	}

	@Override
	public void onItemClick(View view, int position) {
		// The parameter shadows the field, so this.view names the ViewMiddle.
		this.view.selectedText = this.view.children.get(position);
		if (this.view.selectListener != null) {
			this.view.selectListener.onSelected(this.view.selectedText);
		}

	}
}
