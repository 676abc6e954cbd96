/*
 * Hosts the phone-change screen by returning a newly built VerifyPhoneFragment from createFragment
 * to the base fragment activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.VerifyPhoneFragment;

/**
 * 更换手机
 */
public class VerifyPhoneActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new VerifyPhoneFragment();
		return fragment;
	}

}
