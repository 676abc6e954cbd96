/*
 * Shows either the driver or the shipper introduction section, depending on the role of the cached
 * user.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import app.cache.UserCache;

public class FunctionIntroduceFragment extends AppBaseFragment {
    private LinearLayout driverLayout;
    private LinearLayout shipperLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function_introduce;
    }

    @Override
    protected void initViews(View view) {
        initViews19(view);
    }

    private void initViews19(View view) {
        // The cached user must be non-null. If it is neither driver nor shipper, both layouts keep
        // the visibility set in the layout file.
        User user = (User) UserCache.loadItems().getCachedUser();
        this.driverLayout = (LinearLayout) view.findViewById(R.id.ll_driver);
        this.shipperLayout = (LinearLayout) view.findViewById(R.id.ll_shipper);
        // The driver role is checked first, so a user reporting both roles sees only the driver
        // section.
        if (user.isDriver()) {
            this.driverLayout.setVisibility(View.VISIBLE);
            this.shipperLayout.setVisibility(View.GONE);
        } else if (user.isShipper()) {
            this.driverLayout.setVisibility(View.GONE);
            this.shipperLayout.setVisibility(View.VISIBLE);
        }
    }
}
