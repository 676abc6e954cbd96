/*
 * Opens ImageViewDetailActivity for a tapped receipt image of the fragment's orderDetail. It
 * passes a one-element list that holds only the tapped URL, so the viewer's start index is 0
 * rather than the tapped position.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;

import java.util.ArrayList;

class FinishImageClickListener implements AdapterView.OnItemClickListener {
    final ShipperDaishouhuoByShipperFragment fragment;

    FinishImageClickListener(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first finish_img entry is checked. If it is empty, a receipt-error toast is
        // shown and nothing opens, whichever item was tapped.
        if (TextUtils.isEmpty(fragment.orderDetail.getFinish_img()[0])) {
            AppBaseActivity.showToast("回执单信息有误！");
        } else {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(fragment.orderDetail.getFinish_img()[position]);
            Intent intent = new Intent(fragment.getActivity(), ImageViewDetailActivity.class);
            intent.putExtra("images", urls);
            intent.putExtra("position", 0);
            // The array is created but never filled, so both location extras are always 0.
            int[] location = new int[2];
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            fragment.startActivity(intent);
            // Passing 0 for both animation resources suppresses the default activity transition.
            fragment.getActivity().overridePendingTransition(0, 0);
        }
    }
}
