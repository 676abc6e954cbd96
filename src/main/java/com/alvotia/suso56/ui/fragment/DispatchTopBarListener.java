/*
 * Wires up the dispatch screen's top bar. The left button does nothing, the right button closes
 * the fragment without a result, and a tap on the bar's root opens ReportActivity with the
 * fragment's driverId as "user_id".
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.ReportActivity;
import com.alvotia.view.TopBar;

class DispatchTopBarListener implements TopBar.OnTopBarListener {

    final DispatchFragment fragment;

    DispatchTopBarListener(DispatchFragment f) {
        fragment = f;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view) {
        Intent i = new Intent(fragment.getActivity(), ReportActivity.class);
        i.putExtra("user_id", fragment.driverId);
        fragment.startActivity(i);
    }

}
