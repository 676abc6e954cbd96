/*
 * Shows a fixed layout for a cancelled-order state. initViews binds nothing, so the screen shows
 * only what the layout itself contains.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

/**
 * 司机被取消订单状态显示
 */
public class DriverOneCancelOrderStateFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_cancel_order_state;
    }

    @Override
    protected void initViews(View layout) {
    }
}
