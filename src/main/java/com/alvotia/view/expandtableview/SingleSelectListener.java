/*
 * Forwards a tapped row position from ViewSingle's list to the view's select listener, if one is
 * set.
 */
package com.alvotia.view.expandtableview;

class SingleSelectListener implements SelectListAdapter.OnSelectListener {

	final ViewSingle view;

	SingleSelectListener(ViewSingle view) {
		this.view = view;
	}

	@Override
	public void onSelect(int position) {
		if (view.selectListener != null) {
			view.selectListener.onItemSelected(position);
		}
	}

}
