/*
 * Reports the tapped ViewRight item together with its key. items and itemKeys are read at the same
 * index, so they must line up.
 */
package com.alvotia.view.expandtableview;

import android.view.View;

class RightSelectListener implements StringChooseAdapter.OnItemClickListener {

	final ViewRight right;

	RightSelectListener(ViewRight right) {
		this.right = right;
	}

	@Override
	public void onItemClick(View view, int position) {
		// selectedItem is updated only when a listener is set.
		if (right.selectListener != null) {
			right.selectedItem = right.items[position];
			right.selectListener.onSelected(right.itemKeys[position], right.items[position]);
		}

	}

}
