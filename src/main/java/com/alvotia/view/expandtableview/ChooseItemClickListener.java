/*
 * Handles a tap on a StringChooseAdapter row. The row's tag becomes the adapter's selection, then
 * the adapter's item listener is called.
 */
package com.alvotia.view.expandtableview;

import android.view.View;

class ChooseItemClickListener implements View.OnClickListener {

	final StringChooseAdapter adapter;

	ChooseItemClickListener(StringChooseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// getView stores the row position as this tag.
		adapter.selectedPosition = (Integer) v.getTag();
		adapter.setSelection(adapter.selectedPosition);
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(v, adapter.selectedPosition);
		}
	}

}
