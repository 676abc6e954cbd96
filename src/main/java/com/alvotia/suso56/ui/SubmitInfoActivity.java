/*
 * Picks the information-submission fragment by the cached user's role. Activity results are
 * forwarded to whichever of the two fragments was created.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.fragment.DriverSubmitInfomationFragment;
import com.alvotia.suso56.ui.fragment.ShipperSubmitInfoFragment;
import app.cache.UserCache;

public class SubmitInfoActivity extends AppBaseFragmentActivity {

	DriverSubmitInfomationFragment driverFragment=null;
	ShipperSubmitInfoFragment shipperFragment=null;

	@Override
	protected Fragment createFragment() {
		AppBaseFragment fragment;
		// UserCache must hold a user here, or the isDriver call throws. Drivers get
		// DriverSubmitInfomationFragment; every other user gets ShipperSubmitInfoFragment.
		User mUser=UserCache.loadItems().getValue();
		if(mUser.isDriver()){
			driverFragment=new DriverSubmitInfomationFragment();
			fragment=driverFragment;
		}else{
			shipperFragment=new ShipperSubmitInfoFragment();
			fragment=shipperFragment;
		}
		return fragment;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the superclass runs, each result is forwarded to every fragment field that
		// createFragment has set. A single createFragment call sets only one of the two fields.
		if(driverFragment!=null){
			driverFragment.onActivityResult(requestCode, resultCode, data);
		}
		if(shipperFragment!=null){
			shipperFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
