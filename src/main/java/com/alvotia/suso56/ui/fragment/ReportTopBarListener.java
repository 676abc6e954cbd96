/*
 * Top-bar actions for ReportFragment: left does nothing, right closes without a result, and a root
 * click submits the report.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.view.TopBar;

class ReportTopBarListener implements TopBar.OnTopBarListener {
	final ReportFragment fragment;

	ReportTopBarListener(ReportFragment fragment) {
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

		// Zero means no reason has been chosen yet, so submission is refused until
		// ReportReasonSelectListener sets one.
		if (fragment.reason == 0) {
			AppBaseActivity.showToast("请选择一项举报原因");
		} else {
			fragment.submitReport(fragment.userId, "");
		}

	}

}
