/*
 * Shows the balance recharge layout, with no views bound and no behaviour of its own.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class BalanceRechargeFragment extends AppBaseFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_balance_recharge;
	}

	@Override
	protected void initViews(View fragmentRootView) {
		
	}
}
