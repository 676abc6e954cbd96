/*
 * Click handler that hides the nearby-car fragment's notice banner by setting its container to
 * GONE.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

class CarSourceNearbyHideBannerListener implements View.OnClickListener {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyHideBannerListener(CarSourceNearbyFragment aThis) {
		this.fragment = aThis;
	}

	@Override
	public void onClick(View v) {
		fragment.noticeContainer.setVisibility(View.GONE);
	}
}
