/*
 * Returns a new RegisterFragment from createFragment, leaving the registration page entirely to
 * that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.RegisterFragment;

/**
 * 注册页面
 */
public class RegisterActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new RegisterFragment();
    }
}
