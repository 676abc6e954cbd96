/*
 * Hosts the screen for completing a third-party login user's details by returning a new
 * ThirdPartyInfoFragment from createFragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ThirdPartyInfoFragment;

/**
 * 完善第三方登录用户信息
 */
public class ThirdPartyInfoActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new ThirdPartyInfoFragment();
		return fragment;
	}

}
