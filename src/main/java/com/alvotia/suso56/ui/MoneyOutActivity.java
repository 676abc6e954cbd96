/*
 * Supplies MoneyOutFragment through the createFragment hook of AppBaseFragmentActivity and has no
 * other code.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.MoneyOutFragment;

/**
 * 提现页面
 *
 */
public class MoneyOutActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MoneyOutFragment();
    }
}
