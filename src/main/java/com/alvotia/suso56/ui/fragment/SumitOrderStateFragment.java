/*
 * Supplies the fragment_submit_order_state layout to the base fragment and binds no views, so the
 * screen shows only its static layout.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

/**
 * 货主端->提交货源
 */
public class SumitOrderStateFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order_state;
    }

    @Override
    protected void initViews(View v) {
    }
}
