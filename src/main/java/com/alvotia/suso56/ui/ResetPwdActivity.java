/*
 * Returns a new ResetPwdFragment from createFragment, leaving the password reset page entirely to
 * that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ResetPwdFragment;

/**
 * 重置密码
 */
public class ResetPwdActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ResetPwdFragment();
    }

}
