/*
 * Cancel handler that passes the click to the negative listener with BUTTON_NEGATIVE and does not
 * dismiss, leaving closing to the listener.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class PayNegativeClickListener implements View.OnClickListener
{
    final PayPasswordDialog.PayPasswordBuilder builder;
    final PayPasswordDialog dialog;

    PayNegativeClickListener(PayPasswordDialog.PayPasswordBuilder builder, PayPasswordDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Attached only when negativeListener is non-null.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
