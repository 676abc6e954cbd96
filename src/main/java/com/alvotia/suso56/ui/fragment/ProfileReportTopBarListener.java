/*
 * Reacts to DriverProfileFragment's TopBar. A left click does nothing, a right click closes the
 * fragment through finishWithoutResult, and a root click opens ReportActivity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.ReportActivity;
import com.alvotia.view.TopBar;

class ProfileReportTopBarListener implements TopBar.OnTopBarListener {

    ProfileReportTopBarListener(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        this.fragment.finishWithoutResult();
    }

    /**
     * The fragment's current userId is sent under the key user_id, the same key the comment screen
     * receives.
     */
    @Override
    public void onRootClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), ReportActivity.class);
        intent.putExtra("user_id", this.fragment.userId);
        this.fragment.startActivity(intent);
    }

    final DriverProfileFragment fragment;

}
