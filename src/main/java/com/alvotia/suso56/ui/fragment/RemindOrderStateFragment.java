/*
 * Supplies the fragment_remind_order_state layout to the base fragment and adds no view setup of
 * its own.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class RemindOrderStateFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remind_order_state;
    }

    @Override
    protected void initViews(View rootView) {
    }
}
