/*
 * The confirm button of the update prompt dismisses it and then opens the progress dialog, which
 * also starts the download thread.
 */
package app.common;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    UpdateConfirmListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.showDownloadDialog();
    }
}
