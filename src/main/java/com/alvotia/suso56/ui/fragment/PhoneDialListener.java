/*
 * Opens the dialer, with the number filled in but not called, using the phone_num entry at the
 * index chosen in the action sheet.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class PhoneDialListener implements ActionSheet.ChoiceListener {
	final ReportOtherTopBarListener host;

	PhoneDialListener(ReportOtherTopBarListener host) {
		this.host = host;
	}

	@Override
	public void onChoice(int index) {
		// ReportOtherTopBarListener shows this same array in the sheet, so the chosen index lines
		// up with it.
		Intent intent = new Intent("android.intent.action.DIAL",
				Uri.parse("tel:" + this.host.fragment.getActivity().getResources()
						.getStringArray(R.array.phone_num)[index]));
		this.host.fragment.startActivity(intent);
	}
}
