/*
 * Forwards a tap on the second phone row to the dialog's second callback, or does nothing while
 * none is set.
 */
package com.alvotia.widget;

import android.view.View;

class BottomPhoneTwoClickListener implements View.OnClickListener {
	final BottomPhoneDialog dialog;

	BottomPhoneTwoClickListener(BottomPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 执行自己的逻辑
		if(dialog.secondListener != null)
			dialog.secondListener.onClick(v);
	}

}
