/*
 * Forwards a tap on the first phone row to the dialog's first callback, or does nothing while none
 * is set.
 */
package com.alvotia.widget;

import android.view.View;

class BottomPhoneOneClickListener implements View.OnClickListener {
	final BottomPhoneDialog dialog;

	BottomPhoneOneClickListener(BottomPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 执行自己的逻辑
		if(dialog.firstListener != null)
			dialog.firstListener.onClick(v);
	}

	
}
