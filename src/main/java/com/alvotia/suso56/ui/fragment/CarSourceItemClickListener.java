/*
 * Opens CarSourceDetailActivity for the tapped row. The CarSource read from the adapter is passed
 * as the "car_source" extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.CarSource;
import com.alvotia.suso56.ui.CarSourceDetailActivity;

class CarSourceItemClickListener implements AdapterView.OnItemClickListener {
	final CarSourceFragment fragment;

	CarSourceItemClickListener(CarSourceFragment aThis) {
		this.fragment = aThis;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CarSource carSource = (CarSource) parent.getItemAtPosition(position);
		Intent intent = new Intent(fragment.getActivity(), CarSourceDetailActivity.class);
		intent.putExtra("car_source", carSource);
		// The activity is started for a result. The fragment can recognise its return by request
		// code 31.
		fragment.startActivityForResult(intent, 31);
	}
}
