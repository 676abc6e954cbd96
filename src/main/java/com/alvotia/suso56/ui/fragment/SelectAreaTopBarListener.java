package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.view.TopBar;

class SelectAreaTopBarListener implements TopBar.OnTopBarListener {
	final SelectAreaFragment fragment;

	SelectAreaTopBarListener(SelectAreaFragment paramSelectAreaFragment) {
		this.fragment = paramSelectAreaFragment;
	}

	@Override
	public void onLeftClick(View paramView) {
	}

	@Override
	public void onRightClick(View paramView) {
		this.fragment.finishWithoutResult();
	}

	@Override
	public void onRootClick(View paramView) {
		// An areaId of 0 means no city is chosen, so nothing is returned to the caller.
		if (this.fragment.areaId != 0) {
			Intent localIntent = new Intent();
			// The caller reads the choice from the "mAddress" and "mAddressId" extras.
			localIntent.putExtra("mAddress", this.fragment.areaName);
			localIntent.putExtra("mAddressId", this.fragment.areaId);
			this.fragment.finishWithResult(localIntent);
		} else {
			AppBaseActivity.showToast("选择城市出错，请重新选择");
		}

	}

}
