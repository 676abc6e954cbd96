/*
 * Hosts a ViewImageFragment; createFragment creates a new instance on every call and returns it to
 * the base class.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ViewImageFragment;

public class ViewImageActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Fragment fragment = new ViewImageFragment();
        return fragment;
    }
}
