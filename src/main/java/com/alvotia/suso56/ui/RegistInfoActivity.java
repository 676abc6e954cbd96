/*
 * Shows the registration-info form that matches the cached user's role and forwards activity
 * results to whichever role fragment was created.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.cache.UserCache;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.fragment.DriverRegistInfoFragment;
import com.alvotia.suso56.ui.fragment.ShipperRegistInfoFragment;

public class RegistInfoActivity extends AppBaseFragmentActivity {

    /**
     * Each createFragment call sets one of these two fields, chosen by the user's isDriver() flag.
     * Neither field is cleared, so both can be non-null after repeated calls.
     */
    DriverRegistInfoFragment driverFragment;
    ShipperRegistInfoFragment shipperFragment;

    @Override
    protected Fragment createFragment() {
        User user = (User) UserCache.loadItems().getItem();
        if (user.isDriver()) {
            driverFragment = new DriverRegistInfoFragment();
            return driverFragment;
        } else {
            shipperFragment = new ShipperRegistInfoFragment();
            return shipperFragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent rather than else-if, so every non-null role fragment
        // receives the same result.
        if (driverFragment != null) {
            driverFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (shipperFragment != null) {
            shipperFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
