/*
 * Returns a new AccountSecurityFragment from createFragment, the hook the base activity uses to
 * obtain the fragment it hosts.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.AccountSecurityFragment;

/**
 * 账号与安全
 */
public class AccountSecurityActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AccountSecurityFragment();
    }

}
