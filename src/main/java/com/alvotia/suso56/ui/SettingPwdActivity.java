/*
 * Hosts a SettingPwdFragment; createFragment creates a new instance on each call and returns it to
 * the base class.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.SettingPwdFragment;

public class SettingPwdActivity extends AppBaseFragmentActivity{

	@Override
	protected Fragment createFragment() {
		Fragment fragment=new SettingPwdFragment();
		return fragment;
	}

}
