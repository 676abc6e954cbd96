/*
 * Returns a new PolicyFragment from createFragment, leaving the policy page entirely to that
 * fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.PolicyFragment;

/**
 * 平台政策
 */
public class PolicyActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new PolicyFragment();
    }
}
