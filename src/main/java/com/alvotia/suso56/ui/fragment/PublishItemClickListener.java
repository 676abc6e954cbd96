/*
 * Opens the publish detail screen for the goods item that was tapped.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Goods;
import com.alvotia.suso56.ui.GoodsSourceDetailPublishActivity;

/**
 * 获取item点击触发详细信息
 */
class PublishItemClickListener implements AdapterView.OnItemClickListener {
    final ShipperPublishFragment fragment;

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The cast requires the list's adapter to hold Goods objects; any other item type throws a
        // ClassCastException.
        Goods good = (Goods) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), GoodsSourceDetailPublishActivity.class);
        intent.putExtra("goods", good);
        // Request code 9 identifies this detail screen's result when it returns to the fragment.
        fragment.startActivityForResult(intent, 9);
    }

    PublishItemClickListener(ShipperPublishFragment fragment) {
        this.fragment = fragment;
    }
}
