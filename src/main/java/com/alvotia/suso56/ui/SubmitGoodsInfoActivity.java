/*
 * Gives the base fragment activity a newly built SubmitGoodsInfoFragment each time createFragment
 * is called, which hosts the shipper's form.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.SubmitGoodsInfoFragment;

/**
 * 货主提交货物信息
 */
public class SubmitGoodsInfoActivity extends AppBaseFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Fragment fragment = new SubmitGoodsInfoFragment();
		return fragment;
	}

}
