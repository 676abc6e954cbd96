/*
 * Returns a new BalanceRechargeFragment from createFragment, the hook the base activity uses to
 * obtain its hosted fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.BalanceRechargeFragment;

public class BalanceRechargeActivity extends AppBaseFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return new BalanceRechargeFragment();
    }
}
