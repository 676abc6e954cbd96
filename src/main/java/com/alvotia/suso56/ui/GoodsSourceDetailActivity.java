/*
 * Supplies GoodsSourceDetailFragment through the createFragment hook of AppBaseFragmentActivity
 * and has no other code.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.GoodsSourceDetailFragment;

public class GoodsSourceDetailActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new GoodsSourceDetailFragment();
	}

}
