/*
 * Top-bar actions for ReportOtherFragment. The left button does nothing and the right one closes
 * the fragment without a result. A root click lists the phone_num numbers in an action sheet, and
 * PhoneDialListener dials the one chosen.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ActionSheet;

class ReportOtherTopBarListener implements TopBar.OnTopBarListener {
	final ReportOtherFragment fragment;

	ReportOtherTopBarListener(ReportOtherFragment fragment) {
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
		String[] phoneNum =	this.fragment.getActivity().getResources().getStringArray(R.array.phone_num);
		ActionSheet.show(this.fragment.getActivity(), phoneNum, new PhoneDialListener(this), null);
	}
}
