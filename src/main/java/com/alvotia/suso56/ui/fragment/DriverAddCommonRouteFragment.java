/*
 * Gives the base fragment the common-route configuration layout and does no view setup, so the
 * screen only shows that layout.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class DriverAddCommonRouteFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_config_common_route;
    }

    @Override
    protected void initViews(View v) {

    }
}
