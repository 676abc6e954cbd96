/*
 * Handles a parent-row tap in ViewMiddle by replacing the shown children with that parent's child
 * list and redrawing the child adapter.
 */
package com.alvotia.view.expandtableview;

import android.view.View;

class MiddleChildFiller implements StringChooseAdapter.OnItemClickListener {

	final ViewMiddle middle;

	MiddleChildFiller(ViewMiddle middle) {
		this.middle = middle;

	}

	@Override
	public void onItemClick(View view, int position) {

		// A position with no matching child list leaves the current children in place.
		if (position < middle.childLists.size()) {
			middle.children.clear();
			middle.children.addAll(middle.childLists.get(position));
			middle.childAdapter.notifyDataSetChanged();
		}

	}
}
