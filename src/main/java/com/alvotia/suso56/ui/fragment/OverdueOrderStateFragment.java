/*
 * Inflates the overdue order-state layout; initViews is empty, so the layout alone supplies the
 * content.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class OverdueOrderStateFragment extends AppBaseFragment{

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_overdue_order_state;
	}

	@Override
	protected void initViews(View v) {
		
	}

}
