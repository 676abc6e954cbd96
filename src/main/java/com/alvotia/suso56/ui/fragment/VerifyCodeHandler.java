/*
 * Runs on the looper it is given and redraws the get-code button from countdown ticks, where
 * message what 0 carries the remaining seconds in obj. Other what values are ignored.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alvotia.suso56.R;

class VerifyCodeHandler extends Handler {
	final VerifyPhoneFragment fragment;
	VerifyCodeHandler(VerifyPhoneFragment fragment, Looper looper){super(looper);this.fragment=fragment;}

	 @Override
	 public void handleMessage(Message msg) {
	 	
	 	// obj is read through its string form, so an Integer 42 becomes the int 42.
	 	int second = Integer.parseInt(String.valueOf(msg.obj));
	 	
	 	switch (msg.what) {
		case 0:
			// Zero ends the countdown: the request state goes back to 0 and the button offers a
			// resend. Any other value shows the seconds on a gray button.
			if (second == 0) {
				fragment.codeRequestState = 0;
				fragment.getCodeText.setText(R.string.resent_verification_code);
				fragment.getCodeText.setBackgroundResource(R.drawable.btn_bg);
				fragment.getCodeText.setTextColor(fragment.getResources().getColor(R.color.navigation_top));
			} else {
				fragment.getCodeText.setText(String.format(fragment.getString(R.string.verify_code_msg), second));
				fragment.getCodeText.setBackgroundResource(R.drawable.btn_gray_bg);
				fragment.getCodeText.setTextColor(fragment.getResources().getColor(R.color.white));
			}
			break;
		}
	 }
}
