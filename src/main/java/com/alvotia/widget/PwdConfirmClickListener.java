package com.alvotia.widget;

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
        // Dismisses first, then passes the input text. Nothing is reported when inputListener is
        // null.
        dialog.dismiss();
        if (builder.inputListener != null)
        {
            builder.inputListener.onInput(builder.passwordInput.getText().toString());
        }
    }
}
