/*
 * Passes a car selection from the collect-cars adapter on to the fragment by handing the selected
 * car's id to onRefreshRequested.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.ui.adapter.CollectCarsAdapter;

class CarNearSelectListener implements CollectCarsAdapter.CarSelectListener {

    final CollectCarsFragment fragment;

    CarNearSelectListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onCarSelected(CarNear car) {
        fragment.onRefreshRequested(car.getId());
    }

}
