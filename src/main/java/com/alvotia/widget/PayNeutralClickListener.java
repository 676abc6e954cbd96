/*
 * Neutral handler that dismisses the pay password dialog first and then, if a neutral listener is
 * set, calls it with BUTTON_NEUTRAL.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class PayNeutralClickListener implements View.OnClickListener
{
    final PayPasswordDialog.PayPasswordBuilder builder;
    final PayPasswordDialog dialog;

    PayNeutralClickListener(PayPasswordDialog.PayPasswordBuilder builder, PayPasswordDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The listener runs after the dialog is closed.
        dialog.dismiss();
        if (builder.neutralListener != null)
        {
            builder.neutralListener.onClick(dialog,
                    DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
