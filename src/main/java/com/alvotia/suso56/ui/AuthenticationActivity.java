/*
 * Hosts one identity fragment chosen by the session's current user, a DriverIdentityFragment when
 * isDriver() is true and otherwise a ShipperIdentityFragment, and forwards activity results to it.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.session.SessionManager;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverIdentityFragment;
import com.alvotia.suso56.ui.fragment.ShipperIdentityFragment;

/**
 * 认证
 */
public class AuthenticationActivity extends AppBaseFragmentActivity {

    DriverIdentityFragment driverFragment;
    ShipperIdentityFragment shipperFragment;

    @Override
    protected Fragment createFragment() {
        // Only the field for the chosen branch is assigned; the other stays null so
        // onActivityResult skips it.
        AppBaseFragment fragment;
        if (SessionManager.getInstance().getUser().isDriver()) {
            driverFragment = new DriverIdentityFragment();
            fragment = driverFragment;
        } else {
            shipperFragment = new ShipperIdentityFragment();
            fragment = shipperFragment;
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both null checks run; after one createFragment call just one fragment is set, so each
        // result reaches only that one.
        if (driverFragment != null) {
            driverFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (shipperFragment != null) {
            shipperFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
