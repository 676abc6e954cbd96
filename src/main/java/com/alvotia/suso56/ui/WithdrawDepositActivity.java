/*
 * Hosts a WithdrawDepositFragment; createFragment builds a new instance on each call and returns
 * it to the base class.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.WithdrawDepositFragment;

public class WithdrawDepositActivity extends AppBaseFragmentActivity{

	@Override
	protected Fragment createFragment() {
		Fragment fragment=new WithdrawDepositFragment();
		return fragment;
	}

}
