/*
 * When the confirm view is clicked, sends ViewDouble's current car and style indexes to its select
 * listener. Nothing happens if no listener is set.
 */
package com.alvotia.view.expandtableview;

import android.view.View;

class DoubleConfirmClickListener implements View.OnClickListener {

	final ViewDouble view;

	DoubleConfirmClickListener(ViewDouble view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.selectListener != null) {
			view.selectListener.onSelected(view.carPosition, view.stylePosition);
		}
	}
}
