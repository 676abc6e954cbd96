/*
 * Records the tapped car length on the selection fragment and highlights that row, so the
 * fragment's value and the adapter's selected index stay in step.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.ui.adapter.SelectableStringAdapter;

class CarLengthItemClickListener implements AdapterView.OnItemClickListener{
    final CarStyleSelectFragment fragment;
    final SelectableStringAdapter adapter;

    CarLengthItemClickListener(CarStyleSelectFragment fragment,SelectableStringAdapter adapter){
        this.fragment=fragment;
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        // The list position indexes fragment.lengths directly, so the adapter's rows must be in
        // the same order as that array.
        fragment.selectedLength=fragment.lengths[position];
        adapter.setSelectedIndex(position);
        // Redraws the list so the old highlight clears and the new row shows as selected.
        adapter.notifyDataSetChanged();
    }
}
