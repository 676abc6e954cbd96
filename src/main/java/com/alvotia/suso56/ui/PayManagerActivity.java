/*
 * Returns a new PayManagerFragment from createFragment; all payment-management behaviour lives in
 * that fragment, not here.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.PayManagerFragment;

/**
 * 支付管理
 */
public class PayManagerActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new PayManagerFragment();
    }
}
