/*
 * Top bar actions for the profile screen. The left button does nothing, the right button closes
 * the screen, and a tap on the bar opens the report screen for the profile's user.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.ReportActivity;
import com.alvotia.view.TopBar;

class ProfileTopBarListener implements TopBar.OnTopBarListener {
    final ShipperProfileFragment fragment;

    @Override
    public void onLeftClick(View view) {

    }

    /**
     * 返回
     */
    @Override
    public void onRightClick(View view) {
        fragment.finishWithoutResult();
    }

    /**
     * 举报
     */
    @Override
    public void onRootClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ReportActivity.class);
        // The report screen receives the fragment's userId under the key user_id.
        intent.putExtra("user_id", fragment.userId);
        fragment.startActivity(intent);
    }

    ProfileTopBarListener(ShipperProfileFragment fragment) {
        this.fragment = fragment;
    }
}
