/*
 * Returns a new BillFragment from createFragment, the hook the base activity uses to obtain its
 * hosted fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.BillFragment;

/**
 * 账单
 */
public class BillActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new BillFragment();
    }

}
