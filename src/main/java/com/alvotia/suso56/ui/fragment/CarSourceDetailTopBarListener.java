/*
 * Top-bar handler for the car-source detail screen. The left button does nothing, the right button
 * finishes the fragment without a result, and a click on the bar itself opens the owner's profile.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.MemberProfileActivity;
import com.alvotia.view.TopBar;

class CarSourceDetailTopBarListener implements TopBar.OnTopBarListener {
	final CarSourceDetailFragment fragment;

	CarSourceDetailTopBarListener(CarSourceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLeftClick(View view) {
	}

	@Override
	public void onRightClick(View view) {
		fragment.finishWithoutResult();
	}

	/**
	 * MemberProfileActivity receives the car source's user id under the "user_id" key.
	 */
	@Override
	public void onRootClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),
				MemberProfileActivity.class);
		intent.putExtra("user_id", fragment.carSource.getUser_id());
		fragment.startActivity(intent);
	}
}
