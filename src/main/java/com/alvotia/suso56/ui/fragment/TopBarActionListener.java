/*
 * Handles top bar actions for the order detail container. The left button does nothing, the right
 * button closes the screen without a result, and a tap on the bar itself opens the contact dialog.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;

class TopBarActionListener implements TopBar.OnTopBarListener {

	private final OrderDetailContainerFragment fragment;

	TopBarActionListener(OrderDetailContainerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLeftClick(View v) {
	}

	@Override
	public void onRightClick(View v) {
		fragment.finishWithoutResult();
	}

	@Override
	public void onRootClick(View v) {
		// The contact dialog opens only when contactPhones is set and holds at least one number.
		if (fragment.contactPhones != null && fragment.contactPhones.length > 0) {
			fragment.showContactDialog(fragment.contactPhones);
		}
	}
}
