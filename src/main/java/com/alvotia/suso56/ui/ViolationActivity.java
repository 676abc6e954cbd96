/*
 * Hosts the violation notice page; createFragment builds a new ViolationFragment on each call and
 * returns it.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ViolationFragment;

/**
 * 违章通知单
 */
public class ViolationActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new ViolationFragment();
		return fragment;
	}

}
