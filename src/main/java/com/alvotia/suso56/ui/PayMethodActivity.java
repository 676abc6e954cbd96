/*
 * Hosts PayMethodFragment and forwards activity results to it, reusing one cached fragment
 * instance across createFragment calls.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.PayMethodFragment;

/**
 * 支付方式
 */
public class PayMethodActivity extends AppBaseFragmentActivity {
    private PayMethodFragment fragment;
    @Override
    protected Fragment createFragment() {
        // Builds the fragment only on the first call, so later calls return the same object that
        // onActivityResult forwards to.
        if (fragment == null) {
            fragment = new PayMethodFragment();
        }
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
