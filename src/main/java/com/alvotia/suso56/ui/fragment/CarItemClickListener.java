/*
 * Opens DispatchActivity for the car row that was tapped, passing that car's user id and car id as
 * the "userId" and "carId" extras.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.ui.DispatchActivity;

class CarItemClickListener implements AdapterView.OnItemClickListener {

    final CollectCarsFragment fragment;

    CarItemClickListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Every adapter item must be a CarNear; any other item type makes this cast throw
        // ClassCastException.
        CarNear car = (CarNear) parent.getItemAtPosition(position);

        Intent intent = new Intent(fragment.getActivity(), DispatchActivity.class);
        intent.putExtra("userId", car.getUser_id());
        intent.putExtra("carId", car.getId());
        fragment.startActivity(intent);
    }
}
