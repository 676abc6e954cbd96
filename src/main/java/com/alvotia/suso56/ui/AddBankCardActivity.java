/*
 * Returns a new AddBankCardFragment from createFragment, the hook the base activity uses to obtain
 * the fragment it hosts.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.AddBankCardFragment;

/**
 * 绑定银行卡
 */
public class AddBankCardActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AddBankCardFragment();
    }

}
