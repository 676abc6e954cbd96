/*
 * Dismisses the bottom phone dialog it was built with when the cancel view is tapped.
 */
package com.alvotia.widget;

import android.view.View;

class BottomCancelClickListener implements View.OnClickListener {
	final BottomPhoneDialog dialog;

	BottomCancelClickListener(BottomPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	
}
