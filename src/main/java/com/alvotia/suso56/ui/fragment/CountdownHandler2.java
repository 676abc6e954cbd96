/*
 * Updates the new-mobile fragment's get-code button from countdown messages. It shows the
 * remaining count on a gray background and restores the resend state when the count reaches zero.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.alvotia.suso56.R;

class CountdownHandler2 extends Handler {

	private final NewMobileFragment fragment;

	CountdownHandler2(NewMobileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj is turned into text and parsed back, so it may hold any value whose string form
		// is an integer.
		int countdown = Integer.parseInt(String.valueOf(msg.obj));
		if (msg.what == 0) {
			// At 0, codeState goes back to 0 and the button shows the resend text in its normal
			// colors. Any other value, such as 42, is formatted into verify_code_msg and shown on
			// the gray button.
			if (countdown == 0) {
				fragment.codeState = 0;
				fragment.getCodeView.setText(R.string.resent_verification_code);
				fragment.getCodeView.setBackgroundResource(R.drawable.btn_bg);
				fragment.getCodeView.setTextColor(fragment.getResources().getColor(R.color.navigation_top));
			} else {
				fragment.getCodeView.setText(String.format(fragment.getString(R.string.verify_code_msg), countdown));
				fragment.getCodeView.setBackgroundResource(R.drawable.btn_gray_bg);
				fragment.getCodeView.setTextColor(fragment.getResources().getColor(R.color.white));
			}
		}
	}
}
