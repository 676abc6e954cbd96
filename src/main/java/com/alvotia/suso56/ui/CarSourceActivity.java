/*
 * Returns a new CarSourceFragment from createFragment, the hook the base activity uses to obtain
 * its hosted fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.CarSourceFragment;

/**
 * 车源查询
 */
public class CarSourceActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CarSourceFragment();
    }

}
