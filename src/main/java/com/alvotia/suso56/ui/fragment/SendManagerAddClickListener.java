/*
 * Click handler for the add button of ShipperSendManagerFragment: it opens SendGoodsActivity for a
 * result under request code 38, which comes back to the fragment's onActivityResult.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.SendGoodsActivity;

class SendManagerAddClickListener implements View.OnClickListener {
	final ShipperSendManagerFragment fragment;

	SendManagerAddClickListener(ShipperSendManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), SendGoodsActivity.class);
		fragment.startActivityForResult(intent, 38);
	}
}
