/*
 * Item-click handler for the order's receipt images. It opens ImageViewDetailActivity with only
 * the tapped image, placed as the single entry of the list at position 0. It also turns off the
 * activity transition animation.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;

import java.util.ArrayList;

/**
 * 查看图片
 */
class DaishouhuoDriverImageClickListener implements AdapterView.OnItemClickListener
{

    final ShipperDaishouhuoByDriverFragment fragment;

    DaishouhuoDriverImageClickListener(ShipperDaishouhuoByDriverFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first image entry is checked. If it is empty, every tap shows the error toast.
        // Otherwise, position must be a valid index into getFinish_img().
        if(TextUtils.isEmpty(fragment.orderDetail.getFinish_img()[0]))
            AppBaseActivity.showToast("回执单信息有误！");
        else
        {
            ArrayList<String> images = new ArrayList<String>();
            images.add(fragment.orderDetail.getFinish_img()[position]);
            Intent intent = new Intent(fragment.getActivity(), ImageViewDetailActivity.class);

            intent.putExtra("images", images);
            intent.putExtra("position", 0);
            // The new array holds zeros, so both location extras are sent as 0.
            int[] location = new int[2];
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            fragment.startActivity(intent);
            // Passing 0 and 0 disables the enter and exit animations when the detail activity
            // opens.
            fragment.getActivity().overridePendingTransition(0, 0);
        }

	}
}
