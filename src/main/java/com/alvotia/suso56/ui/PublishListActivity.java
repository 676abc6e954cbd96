/*
 * Picks the publish list fragment from the int extra "shipper" in the launching intent.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverPublishListFragment;
import com.alvotia.suso56.ui.fragment.ShipperPublishFragment;

public class PublishListActivity extends AppBaseFragmentActivity{
    private int shipperType;
    @Override
    protected Fragment createFragment() {
        // A missing extra defaults to 0 and takes the last branch. For example, 0 or 3 gives
        // DriverPublishListFragment, while 1 and 2 both give ShipperPublishFragment.
        shipperType = getIntent().getIntExtra("shipper",0);
        if (shipperType == 1) {
            return new ShipperPublishFragment();
        } else if (shipperType == 2) {
            return new ShipperPublishFragment();
        } else {
            return new DriverPublishListFragment();
        }

    }
}
