/*
 * Opens the tapped receipt image of DriverYiqianshouByShipperFragment in ImageViewDetailActivity,
 * passing the order's finish image at that position as the only entry of the image list.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;

import java.util.ArrayList;

class ShipperImageItemClickListener implements AdapterView.OnItemClickListener {

    final DriverYiqianshouByShipperFragment fragment;

    ShipperImageItemClickListener(DriverYiqianshouByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entry 0 is checked; when it is empty, any tap just shows an error toast and nothing
        // opens.
        if (TextUtils.isEmpty(fragment.orderDetail.getFinish_img()[0])) {
            AppBaseActivity.showToast("回执单信息有误！");
            return;
        }
        ArrayList<String> datas = new ArrayList<String>();
        // Because the list carries one image, position 0 below points at the tapped one.
        datas.add(fragment.orderDetail.getFinish_img()[position]);
        Intent intent = new Intent(fragment.getActivity(), ImageViewDetailActivity.class);
        intent.putExtra("images", datas);
        intent.putExtra("position", 0);
        // Fresh int arrays are zero-filled, so locationX and locationY are both 0.
        int[] location = new int[2];
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(0, 0);
    }

}
