/*
 * Defines a fragment with no content of its own: getLayoutId returns 0 and initViews does nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;

public class OnlinePaymentFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {

    }
}
