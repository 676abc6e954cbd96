/*
 * The cancel button of the download dialog dismisses it and sets the cancelled flag, which ends
 * the download loop after its current chunk.
 */
package app.common;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    CancelUpdateListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.cancelled = true;
    }
}
