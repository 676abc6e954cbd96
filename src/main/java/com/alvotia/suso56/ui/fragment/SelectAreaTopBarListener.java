/*
 * Top-bar actions for SelectAreaFragment: left does nothing, right closes without a result, and a
 * root click returns the selected city.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.view.TopBar;

class SelectAreaTopBarListener implements TopBar.OnTopBarListener {
	final SelectAreaFragment fragment;

	SelectAreaTopBarListener(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLeftClick(View view) {
	}

	@Override
	public void onRightClick(View view) {
		this.fragment.finishWithoutResult();
	}

	@Override
	public void onRootClick(View view) {
		// An areaId of 0 means nothing has been selected yet; OftenCityListener fills it from the
		// first city of a nonempty list. The name and id go back under mAddress and mAddressId.
		if (this.fragment.areaId != 0) {
			Intent intent = new Intent();
			intent.putExtra("mAddress", this.fragment.areaName);
			intent.putExtra("mAddressId", this.fragment.areaId);
			this.fragment.finishWithResult(intent);
		} else {
			AppBaseActivity.showToast("选择城市出错，请重新选择");
		}

	}

}
