/*
 * Supplies no fragment: createFragment returns null, so the base fragment activity receives
 * nothing to host.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;

public class ShipperProfileActivity extends AppBaseFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return null;
	}

}
