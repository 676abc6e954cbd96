/*
 * Hosts the transport agreement page; createFragment builds a new TransportAgreementFragment on
 * each call and returns it to the base class.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.TransportAgreementFragment;

/**
 * 货物运输协议
 */
public class TransportAgreementActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new TransportAgreementFragment();
		return fragment;
	}

}
