/*
 * Shows the bind centre by giving AppBaseFragmentActivity a new BindCenterFragment each time
 * createFragment is called, and adds no behaviour of its own.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.BindCenterFragment;

/**
 * 绑定中心
 */
public class BindCenterActivity extends AppBaseFragmentActivity {

    /**
     * The bind centre is handled by this fragment; the activity adds nothing.
     */
    @Override
    protected Fragment createFragment() {
        return new BindCenterFragment();
    }

}
