/*
 * Records the bag type picked in an option picker for AddPolicyFragment. It highlights the chosen
 * row and stores both the row's text and a derived index.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.suso56.ui.adapter.StringListAdapter;
import com.alvotia.widget.OptionPickerDialog;

class ItemSelectListener implements OptionPickerDialog.OptionSelectListener {

	private final AddPolicyFragment fragment;

	private final String[] items;

	ItemSelectListener(AddPolicyFragment fragment, String[] items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public void onOptionSelected(View item, int position, StringListAdapter adapter) {
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();

		fragment.bagType = items[position];
		// The index is the position plus 2, with 8 wrapping to 1. For example, position 0 gives 2,
		// position 5 gives 7 and position 6 gives 1.
		fragment.bagTypeIndex = position + 2;
		if (fragment.bagTypeIndex == 8)
			fragment.bagTypeIndex = 1;
	}

}
