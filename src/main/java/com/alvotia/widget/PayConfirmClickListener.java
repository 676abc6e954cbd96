/*
 * Confirm handler that closes the pay password dialog and hands the entered password and the
 * checkbox state to the password listener.
 */
package com.alvotia.widget;

import android.view.View;

class PayConfirmClickListener implements View.OnClickListener
{
    final PayPasswordDialog.PayPasswordBuilder builder;
    final PayPasswordDialog dialog;

    PayConfirmClickListener(PayPasswordDialog.PayPasswordBuilder builder, PayPasswordDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        String password = builder.passwordView.getPassWord();
        // A checked box maps to 1, an unchecked one to 0.
        int selection = builder.collectCheckBox.isChecked() ? 1 : 0;
        // create attaches this handler only when passwordListener is non-null.
        builder.passwordListener.onPasswordInput(password, selection);
    }
}
