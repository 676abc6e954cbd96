/*
 * Supplies InputBankCardInfoFragment through the createFragment hook of AppBaseFragmentActivity
 * and adds nothing else.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.InputBankCardInfoFragment;

public class InputBankCardInfoActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new InputBankCardInfoFragment();
    }
}
