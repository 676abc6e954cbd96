/*
 * Hosts a WxBindDetailFragment; createFragment creates a new instance on every call and returns it
 * to the base fragment activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.WxBindDetailFragment;

public class WxBindDetailActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new WxBindDetailFragment();
        return fragment;
    }
}
