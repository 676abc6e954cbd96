/*
 * Opens ReportOtherActivity for the fragment's userId with request code 27, so the outcome comes
 * back to ReportFragment's onActivityResult.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.ReportOtherActivity;

class ReportOtherClickListener implements View.OnClickListener {
	final ReportFragment fragment;

	ReportOtherClickListener(ReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), ReportOtherActivity.class);
		intent.putExtra("user_id", this.fragment.userId);
		// The code 27 is what tells this result apart from any other.
		this.fragment.startActivityForResult(intent, 27);
	}
}
