/*
 * Opens DispatchActivity for a tapped nearby car.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.ui.DispatchActivity;

class CarSourceNearbyItemClickListener implements AdapterView.OnItemClickListener {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyItemClickListener(CarSourceNearbyFragment aThis) {
		this.fragment = aThis;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CarNear car = (CarNear) parent.getItemAtPosition(position);
		Intent intent = new Intent(fragment.getActivity(), DispatchActivity.class);
		// Only the car's user id is passed, under "userId", and no result is awaited.
		intent.putExtra("userId", car.getUser_id());
		fragment.startActivity(intent);
	}
}
