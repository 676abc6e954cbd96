/*
 * Returns a new OrderComplaintFragment from createFragment; the activity itself adds no logic
 * beyond what its base class provides.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.OrderComplaintFragment;

/**
 * 订单投诉
 */
public class OrderComplaintActivity extends AppBaseFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return new OrderComplaintFragment();
    }
}
