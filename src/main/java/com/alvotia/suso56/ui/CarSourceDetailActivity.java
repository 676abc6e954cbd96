/*
 * Returns a new CarSourceDetailFragment from createFragment, the hook the base activity uses to
 * obtain its hosted fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.CarSourceDetailFragment;

/**
 * 车源详情
 */
public class CarSourceDetailActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CarSourceDetailFragment();
    }
}
