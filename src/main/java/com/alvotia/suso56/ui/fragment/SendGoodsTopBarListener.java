/*
 * Top-bar actions for SendGoodsFragment. The left button does nothing and the right one closes the
 * fragment without a result. A root click opens UsualGoodsActivity with a plain startActivity, so
 * no result returns and the fragment stays open.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.UsualGoodsActivity;
import com.alvotia.view.TopBar;

class SendGoodsTopBarListener implements TopBar.OnTopBarListener {
	final SendGoodsFragment fragment;

	SendGoodsTopBarListener(SendGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLeftClick(View view) {

	}

	@Override
	public void onRightClick(View view) {
		this.fragment.finishWithoutResult();
	}

	@Override
	public void onRootClick(View view) {
		this.fragment.startActivity(new Intent(this.fragment.getActivity(), UsualGoodsActivity.class));
	}
}
