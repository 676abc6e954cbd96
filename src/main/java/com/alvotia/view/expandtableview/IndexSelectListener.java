/*
 * Records the tapped style index on ViewDouble. DoubleConfirmClickListener reports it later.
 */
package com.alvotia.view.expandtableview;

class IndexSelectListener implements SelectListAdapter.OnSelectListener {

	final ViewDouble view;

	IndexSelectListener(ViewDouble view) {
		this.view = view;
	}

	@Override
	public void onSelect(int position) {
		view.stylePosition = position;
	}
}
