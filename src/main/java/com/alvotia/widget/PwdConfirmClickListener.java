/*
 * Confirm handler for the password dialog that closes it and passes on the typed password or a
 * plain positive click.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class PwdConfirmClickListener implements View.OnClickListener
{
    final PasswordDialog.PasswordBuilder builder;
    final PasswordDialog dialog;

    PwdConfirmClickListener(PasswordDialog.PasswordBuilder builder, PasswordDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Dismisses first, then passes the input text, or else calls the plain click listener.
        dialog.dismiss();
        // When both listeners are set, only the input listener runs.
        if (builder.inputListener != null)
        {
            // passwordInput is the field bound by the builder's latest create call.
            builder.inputListener.onInput(builder.passwordInput.getText().toString());
        }
        else if (builder.positiveListener != null)
        {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
