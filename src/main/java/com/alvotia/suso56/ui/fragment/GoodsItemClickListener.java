/*
 * Turns a tap in the goods source list into the detail screen for that row, started for a result
 * so the fragment can react when the user comes back.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Goods;
import com.alvotia.suso56.ui.GoodsSourceDetailActivity;

/**
 * Opens the detail screen for the tapped goods source.
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies the context for the intent and receives the activity result.
     */
    final GoodsSourceFragment fragment;


    GoodsItemClickListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Assumes the adapter only holds Goods items.
        Goods goods = (Goods) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), GoodsSourceDetailActivity.class);
        // Goods goes into the intent under the key "goods", so it must be Parcelable or
        // Serializable for putExtra to accept it, and the detail screen reads the same key.
        intent.putExtra("goods", goods);
        // The result comes back to this fragment's onActivityResult under request code 9.
        fragment.startActivityForResult(intent, 9);

    }
}
