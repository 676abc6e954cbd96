/*
 * Grid item click handler that opens the tapped receipt image from the fragment's order in
 * ImageViewDetailActivity, with no transition animation.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;

import java.util.ArrayList;

class DaishouhuoByShipperImageClickListener implements AdapterView.OnItemClickListener {
	final DriverDaishouhuoFragmentByShipper fragment;

	DaishouhuoByShipperImageClickListener(DriverDaishouhuoFragmentByShipper fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the first entry of getFinish_img() is checked; if it is null or empty, a toast is
		// shown and nothing opens.
		if (TextUtils.isEmpty(fragment.order.getFinish_img()[0])) {
			AppBaseActivity.showToast("回执单信息有误！");
			return;
		}

		// Only the tapped image is passed, so the viewer gets a one-entry list and position 0
		// points at it.
		ArrayList<String> images = new ArrayList<String>();
		images.add(fragment.order.getFinish_img()[position]);

		Intent intent = new Intent(fragment.getActivity(), ImageViewDetailActivity.class);
		intent.putExtra("images", images);
		intent.putExtra("position", 0);
		// The array is never filled, so both location extras are sent as 0.
		int[] location = new int[2];
		intent.putExtra("locationX", location[0]);
		intent.putExtra("locationY", location[1]);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(0, 0);
	}
}
