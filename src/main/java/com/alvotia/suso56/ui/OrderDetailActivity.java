/*
 * Shows the order detail page by returning a new ReleaseOrderDetailFragment from createFragment;
 * no further logic lives in the activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ReleaseOrderDetailFragment;

public class OrderDetailActivity extends AppBaseFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return new ReleaseOrderDetailFragment();
    }
}
