package com.alvotia.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class ShareCancelClickListener implements View.OnClickListener
{
    final ShareDialog shareDialog;
    final DialogInterface.OnCancelListener cancelListener;
    final Dialog dialog;

    ShareCancelClickListener(ShareDialog shareDialog, DialogInterface.OnCancelListener cancelListener, Dialog dialog)
    {
        this.shareDialog = shareDialog;
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Sets the cancel listener on the dialog when given, then closes the dialog with
        // cancel(). A null listener leaves the dialog's current one in place.
        if (cancelListener != null)
            dialog.setOnCancelListener(cancelListener);
        dialog.cancel();
    }
}
