/*
 * Hosts the driving-check assistant by returning a newly built TravelAssistantFragment from
 * createFragment to the base fragment activity.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.TravelAssistantFragment;

/**
 * 行车检测助手
 */
public class TravelAssistantActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new TravelAssistantFragment();
		return fragment;
	}

}
