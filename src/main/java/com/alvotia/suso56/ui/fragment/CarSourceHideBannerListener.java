/*
 * Click handler that hides the car-source fragment's notice banner by setting its container to
 * GONE.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

class CarSourceHideBannerListener implements View.OnClickListener {
	final CarSourceFragment fragment;

	CarSourceHideBannerListener(CarSourceFragment aThis) {
		this.fragment = aThis;
	}

	@Override
	public void onClick(View v) {
		fragment.noticeContainer.setVisibility(View.GONE);
	}
}
