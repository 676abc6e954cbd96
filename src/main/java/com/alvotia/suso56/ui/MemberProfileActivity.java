/*
 * Picks the profile fragment from the int extra "shipper": 1 or 2 gives ShipperProfileFragment,
 * and every other value, including a missing extra read as 0, gives DriverProfileFragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverProfileFragment;
import com.alvotia.suso56.ui.fragment.ShipperProfileFragment;

/**
 * 发货方/车方个人信息
 */
public class MemberProfileActivity extends AppBaseFragmentActivity {

    private int userType;

    @Override
    protected Fragment createFragment() {
        userType = getIntent().getIntExtra("shipper", 0);
        // Example: a value of 3, 4 or 7 falls through to DriverProfileFragment.
        return userType == 1 ? new ShipperProfileFragment() :
                userType == 2 ? new ShipperProfileFragment() :
                        userType == 3 ? new DriverProfileFragment() :
                                userType == 4 ? new DriverProfileFragment() :
                                        new DriverProfileFragment();
    }
}
