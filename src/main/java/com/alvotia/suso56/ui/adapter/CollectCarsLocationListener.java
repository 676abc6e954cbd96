/*
 * Opens CarResLocationActivity for one collected car, looking up the row's CarNear from the
 * adapter by the position fixed at construction.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.ui.CarResLocationActivity;

import java.util.ArrayList;

/**
 * 查看车辆位置
 */
class CollectCarsLocationListener implements View.OnClickListener {

    final CollectCarsAdapter.CollectCarsViewHolder holder;
    final int position;

    CollectCarsLocationListener(CollectCarsAdapter.CollectCarsViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    /**
     * Opens the car location map with this row's car as the one-entry "listLocation" list, the
     * extra CarResLocationActivity reads.
     */
    @Override
    public void onClick(View v) {
        // An ArrayList is used because putExtra takes it as a Serializable; the CarNear elements
        // must be Serializable too for the extra to be stored.
        ArrayList<CarNear> cars = new ArrayList<CarNear>();
        cars.add(holder.adapter.getItem(position));
        // The intent is built and started with the adapter's context, so no activity reference is
        // held here.
        Intent intent = new Intent(holder.adapter.getContext(), CarResLocationActivity.class);
        intent.putExtra("listLocation", cars);
        holder.adapter.getContext().startActivity(intent);
    }
}
