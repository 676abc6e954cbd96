/*
 * Updates the get-code button for each countdown tick that ChangePhoneCountdownTask posts.
 * Messages with what 0 carry the seconds left in obj. At 0 the button is restored for resending
 * and the fragment's countdownState is cleared. Otherwise the button shows the remaining count
 * with gray styling.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.alvotia.suso56.R;

class ChangePhoneCountdownHandler extends Handler{

    final ChangePhoneFragment fragment;

    ChangePhoneCountdownHandler(ChangePhoneFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        // obj arrives as a boxed Integer, and passing it through String.valueOf and parseInt turns
        // it back into an int.
        int count=Integer.parseInt(String.valueOf(msg.obj));
        switch (msg.what){
            case 0:
                if (count ==0) {
                    fragment.countdownState=0;
                    fragment.getCodeButton.setText(R.string.resent_verification_code);
                    fragment.getCodeButton.setBackgroundResource(R.drawable.btn_bg);
                    fragment.getCodeButton.setTextColor(fragment.getResources().getColor(R.color.navigation_top));
                } else {
                    // For example, a count of 5 is formatted into verify_code_msg as 5.
                    fragment.getCodeButton.setText(String.format(fragment.getString(R.string.verify_code_msg), count));
                    fragment.getCodeButton.setBackgroundResource(R.drawable.btn_gray_bg);
                    fragment.getCodeButton.setTextColor(fragment.getResources().getColor(R.color.white));
                }
                break;
        }
    }
}
