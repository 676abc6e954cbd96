/*
 * Hosts the system settings screen by returning a newly built SettingFragment from createFragment
 * to the base fragment activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.SettingFragment;

/**
 * 系统设置
 */
public class SettingActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new SettingFragment();
		return fragment;
	}

}
