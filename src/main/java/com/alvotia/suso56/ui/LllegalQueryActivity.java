/*
 * Supplies LllegalQueryFragment through the createFragment hook of AppBaseFragmentActivity and has
 * no other code.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.LllegalQueryFragment;

/** 违法查询*/
public class LllegalQueryActivity  extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new LllegalQueryFragment();
    }
}
