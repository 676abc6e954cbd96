/*
 * Updates RegisterFragment's getCodeView from countdown messages. Each message with what 0 carries
 * the remaining seconds in obj. A non-zero value is shown through the verify_code_msg format on a
 * gray background with white text. At zero, the button gets its resend text and normal style back,
 * and countState is reset.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.alvotia.suso56.R;

class RegisterCountdownHandler extends Handler
{

    RegisterCountdownHandler(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // obj is converted through its string form, so the Integer from RegisterCountdownTask
        // parses back unchanged; a non-numeric obj would throw NumberFormatException.
        int i = Integer.parseInt(String.valueOf(message.obj));
        // Messages with any other what value are ignored, although obj is still parsed above
        // first.
        if(message.what == 0)
            if(i == 0)
            {
                // countState is set back to 0 only here, when the count reaches zero.
                registerFragment.countState = 0;
                registerFragment.getCodeView.setText(R.string.resent_verification_code);
                registerFragment.getCodeView.setBackgroundResource(R.drawable.btn_bg);
                registerFragment.getCodeView.setTextColor(registerFragment.getResources().getColor(R.color.navigation_top));
            } else
            {
                registerFragment.getCodeView.setText(String.format(registerFragment.getString(R.string.verify_code_msg), new Object[] {
                    Integer.valueOf(i)
                }));
                registerFragment.getCodeView.setBackgroundResource(R.drawable.btn_gray_bg);
                registerFragment.getCodeView.setTextColor(registerFragment.getResources().getColor(R.color.white));
            }
    }

    final RegisterFragment registerFragment;
}
