/*
 * Returns a new BalanceListFragment from createFragment, the hook the base activity uses for its
 * hosted fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.BalanceListFragment;

public class BalanceListActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new BalanceListFragment();
    }

}
