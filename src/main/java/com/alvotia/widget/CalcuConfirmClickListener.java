/*
 * Hands a confirm tap to the builder's listener as BUTTON_POSITIVE along with the dialog, without
 * dismissing, so that listener decides whether to close; create() installs it only for a non-null
 * listener.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class CalcuConfirmClickListener implements View.OnClickListener {
	final CalcuDistanceDialog.CalcuDistanceBuilder builder;
	final CalcuDistanceDialog dialog;

	CalcuConfirmClickListener(CalcuDistanceDialog.CalcuDistanceBuilder builder, CalcuDistanceDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
	
}
