/*
 * Chooses the upload-pos fragment by whether the session user is a shipper, and passes activity
 * results on to the fragments it created.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverUploadPosFragment;
import com.alvotia.suso56.ui.fragment.ShipperUploadPosFragment;
import app.session.SessionManager;

public class UploadPosActivity extends AppBaseFragmentActivity {

    ShipperUploadPosFragment shipperFragment;
    DriverUploadPosFragment driverFragment;

    @Override
    protected Fragment createFragment() {
        AppBaseFragment fragment;
        // SessionManager must hold a user here, or isShipper is called on null. Shippers get
        // ShipperUploadPosFragment; any other user gets DriverUploadPosFragment.
        if (SessionManager.getInstance().getUser().isShipper()) {
            shipperFragment = new ShipperUploadPosFragment();
            fragment = shipperFragment;
        } else {
            driverFragment = new DriverUploadPosFragment();
            fragment = driverFragment;
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks run independently, so every fragment field set by createFragment receives
        // the result. A single createFragment call sets only one field, so normally one fragment
        // gets it.
        if (shipperFragment != null) {
            shipperFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (driverFragment != null) {
            driverFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
