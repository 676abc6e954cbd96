/*
 * Cancel handler for the password dialog. It dismisses first, then calls the negative listener, if
 * any, with BUTTON_NEGATIVE.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class PwdCancelClickListener implements View.OnClickListener
{
    final PasswordDialog.PasswordBuilder builder;
    final PasswordDialog dialog;

    PwdCancelClickListener(PasswordDialog.PasswordBuilder builder, PasswordDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        // create attaches this handler whenever cancel text exists, so the listener may be null
        // here.
        if (builder.negativeListener != null)
        {
            builder.negativeListener.onClick(dialog,
                    DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
