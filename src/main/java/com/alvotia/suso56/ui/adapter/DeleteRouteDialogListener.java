/*
 * Confirm-button handler for the delete dialog. It closes the dialog, then asks the holder to
 * delete the route at the holder's current position, sending that route's id.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

class DeleteRouteDialogListener implements DialogInterface.OnClickListener {
    final DistributionRouteAdapter.DistributionRouteViewHolder holder;

    DeleteRouteDialogListener(DistributionRouteAdapter.DistributionRouteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        dialogInterface.dismiss();
        this.holder.requestDelete(this.holder.position, (this.holder.adapter.getItem(this.holder.position)).getId());
    }
}
