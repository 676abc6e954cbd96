/*
 * Stores the tapped vehicle style's name and id on the selection fragment and moves the adapter's
 * highlight to that row.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.ui.adapter.CarModelsAdapter;

class CarStyleItemClickListener implements AdapterView.OnItemClickListener{

    final CarStyleSelectFragment fragment;
    final CarModelsAdapter adapter;

    CarStyleItemClickListener(CarStyleSelectFragment fragment,CarModelsAdapter adapter){
        this.fragment=fragment;
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        fragment.selectedStyle=fragment.styles[position].getName();
        // selectedIndex receives the style's id, not its list position. That id is what
        // CarStyleSelectTopBarListener returns as car_style_id.
        fragment.selectedIndex=fragment.styles[position].getId();
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }
}
