/*
 * Returns a new SelectAreaFragment from createFragment, leaving the area selection page entirely
 * to that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.SelectAreaFragment;

/**
 * 选择地区
 */
public class SelectAreaActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new SelectAreaFragment();
    }
}
