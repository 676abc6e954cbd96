/*
 * Screen shell that returns a new OnlinePaymentFragment from createFragment, leaving all page
 * behaviour to that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.OnlinePaymentFragment;

public class OnlinePaymentActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new OnlinePaymentFragment();
    }
}
