/*
 * Copies the reason code picked in ReportAdapter into ReportFragment.reason, where
 * ReportTopBarListener treats 0 as nothing selected.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.ui.adapter.ReportAdapter;

class ReportReasonSelectListener implements ReportAdapter.OnReasonSelectedListener {
	final ReportFragment fragment;

	ReportReasonSelectListener(ReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReasonSelected(int reason) {
		this.fragment.reason = reason;
	}
}
