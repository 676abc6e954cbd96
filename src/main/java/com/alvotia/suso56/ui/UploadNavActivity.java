/*
 * Chooses the upload-nav fragment by whether the session user is a shipper, and forwards activity
 * results to the fragment it created.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverUploadNavFragment;
import com.alvotia.suso56.ui.fragment.ShipperUploadNavFragment;
import app.session.SessionManager;

public class UploadNavActivity extends AppBaseFragmentActivity {

	ShipperUploadNavFragment shipperFragment;
	DriverUploadNavFragment driverFragment;

	@Override
	protected Fragment createFragment() {
		AppBaseFragment fragment;
		// SessionManager must hold a user here. Shippers get ShipperUploadNavFragment; any other
		// user gets DriverUploadNavFragment.
		if(SessionManager.getInstance().getUser().isShipper()){
			shipperFragment = new ShipperUploadNavFragment();
			fragment=shipperFragment;
		}else{
			driverFragment=new DriverUploadNavFragment();
			fragment=driverFragment;
		}
		return fragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Because of the else-if, a result goes to the shipper fragment whenever it exists, and to
		// the driver fragment only when no shipper fragment was made.
		if(shipperFragment!=null){
			shipperFragment.onActivityResult(requestCode, resultCode, data);
		}else if(driverFragment!=null){
			driverFragment.onActivityResult(requestCode,resultCode,data);
		}
	}
}
