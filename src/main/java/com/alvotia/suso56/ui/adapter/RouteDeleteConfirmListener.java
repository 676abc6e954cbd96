/*
 * Confirm-button handler for RouteListAdapter's delete dialog. It dismisses the dialog, then
 * requests deletion of the route at the holder's current position, sending that route's id.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

class RouteDeleteConfirmListener implements DialogInterface.OnClickListener {

    final RouteListAdapter.CommonRouteViewHolder holder;

    RouteDeleteConfirmListener(RouteListAdapter.CommonRouteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        holder.requestDelete(holder.position, (holder.adapter.routes.get(holder.position)).getId());

    }
}
