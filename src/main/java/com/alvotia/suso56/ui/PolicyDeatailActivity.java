/*
 * Hosts PolicyDetailFragment and keeps the created instance so that results delivered to the
 * activity reach the fragment.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.PolicyDetailFragment;

/**
 * 平台政策详情
 */
public class PolicyDeatailActivity extends AppBaseFragmentActivity{

    /**
     * Stays null until createFragment runs; onActivityResult skips forwarding while it is null.
     */
    PolicyDetailFragment fragment;
    @Override
    protected Fragment createFragment() {
        fragment = new PolicyDetailFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
