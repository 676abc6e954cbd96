/*
 * Hosts a ShipperSendManagerFragment: createFragment builds a new instance on every call and
 * returns it to the base activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ShipperSendManagerFragment;

public class SendManagerActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new ShipperSendManagerFragment();
		return fragment;
	}

}
