/*
 * Hosts a ShipperMyPublishFragment; createFragment builds a new instance on every call and returns
 * it to the base fragment activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ShipperMyPublishFragment;

public class ShipperMyPublishActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new ShipperMyPublishFragment();
		return fragment;
	}

}
