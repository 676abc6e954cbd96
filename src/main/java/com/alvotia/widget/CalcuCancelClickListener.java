/*
 * Dismisses the distance dialog on a tap; create() puts it on the confirm button when confirm text
 * is set but no listener is.
 */
package com.alvotia.widget;

import android.view.View;

class CalcuCancelClickListener implements View.OnClickListener {
	final CalcuDistanceDialog.CalcuDistanceBuilder builder;
	final CalcuDistanceDialog dialog;

	CalcuCancelClickListener(CalcuDistanceDialog.CalcuDistanceBuilder builder, CalcuDistanceDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	
}
