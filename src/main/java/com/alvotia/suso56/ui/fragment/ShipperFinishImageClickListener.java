/*
 * Opens ImageViewDetailActivity for one tapped image from orderDetail.getFinish_img() of
 * ShipperYiqianshouByShipperFragment. If the first image string is empty, it shows a toast and
 * does nothing else.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;

import java.util.ArrayList;

class ShipperFinishImageClickListener implements AdapterView.OnItemClickListener {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperFinishImageClickListener(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only index 0 is tested here. A null or empty first entry blocks the viewer for every
        // position.
        if (TextUtils.isEmpty(fragment.orderDetail.getFinish_img()[0])) {
            AppBaseActivity.showToast("\u56DE\u6267\u5355\u4FE1\u606F\u6709\u8BEF\uFF01");
            return;
        }
        // The list holds only the tapped image, so the viewer's position is 0. For example, a tap
        // on item 1 sends [finish_img[1]] with position 0.
        ArrayList images = new ArrayList();
        images.add(fragment.orderDetail.getFinish_img()[position]);
        Intent intent = new Intent(fragment.getActivity(), ImageViewDetailActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("position", 0);
        // A freshly allocated int[2] holds zeros, so both locationX and locationY are sent as 0.
        int[] location = new int[2];
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        fragment.startActivity(intent);
        // overridePendingTransition(0, 0) right after startActivity removes the default transition
        // animation.
        fragment.getActivity().overridePendingTransition(0, 0);
    }
}
