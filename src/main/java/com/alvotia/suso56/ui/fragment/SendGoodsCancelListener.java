/*
 * Dialog button handler that only dismisses the dialog; it never reads the stored send-goods
 * fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class SendGoodsCancelListener implements DialogInterface.OnClickListener {

	final SendGoodsFragment fragment;

	SendGoodsCancelListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
