/*
 * Top bar handler for the verification fragment. Only the right button acts, closing the fragment
 * with an empty result; left and root clicks do nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.view.TopBar;

class VerifyPhoneTopBarListener implements TopBar.OnTopBarListener {

	final VerifyPhoneFragment fragment;
	VerifyPhoneTopBarListener(VerifyPhoneFragment fragment){this.fragment=fragment;}
	@Override
	public void onLeftClick(View leftView) {
	}

	@Override
	public void onRightClick(View rightView) {
		fragment.finishWithResult(new Intent());
	}

	@Override
	public void onRootClick(View rootView) {
	}
}
