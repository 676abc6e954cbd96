/*
 * Confirm handler used when neither a password listener nor a plain positive listener is set. A
 * click just dismisses the dialog.
 */
package com.alvotia.widget;

import android.view.View;

class PayDismissClickListener implements View.OnClickListener
{
    final PayPasswordDialog.PayPasswordBuilder builder;
    final PayPasswordDialog dialog;

    PayDismissClickListener(PayPasswordDialog.PayPasswordBuilder builder, PayPasswordDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
