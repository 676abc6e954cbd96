/*
 * Cancel button handler for the pay password dialog, used when no negative listener is given. A
 * click only dismisses the dialog.
 */
package com.alvotia.widget;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener
{
    final PayPasswordDialog.PayPasswordBuilder builder;
    final PayPasswordDialog dialog;

    PayCancelClickListener(PayPasswordDialog.PayPasswordBuilder builder, PayPasswordDialog dialog)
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
