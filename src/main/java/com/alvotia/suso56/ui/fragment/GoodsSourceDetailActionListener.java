/*
 * Top-bar handler for the goods-source detail screen: the right button calls the fragment's
 * goBack, and the left button does nothing. Tapping the bar itself opens MemberProfileActivity for
 * the user who posted the goods.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.MemberProfileActivity;
import com.alvotia.view.TopBar;

class GoodsSourceDetailActionListener implements TopBar.OnTopBarListener {

    final GoodsSourceDetailFragment fragment;


    GoodsSourceDetailActionListener(GoodsSourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(final View v) {

    }

    @Override
    public void onRightClick(final View v) {

        fragment.goBack();

    }

    @Override
    public void onRootClick(final View v) {

        Intent intent = new Intent(fragment.getActivity(), MemberProfileActivity.class);
        // The "shipper" extra is 1 when the current user is a shipper and 2 otherwise, so it
        // describes the viewer rather than the profile being opened.
        if (fragment.user.isShipper()) {
            intent.putExtra("shipper", 1);
        } else {
            intent.putExtra("shipper", 2);
        }
        intent.putExtra("user_id", fragment.goods.getUser_id());
        fragment.startActivity(intent);
    }

}
