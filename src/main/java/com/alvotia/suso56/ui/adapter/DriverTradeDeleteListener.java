/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then reports the trade at
 * the holder's current position to the adapter's listener when one is set.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

class DriverTradeDeleteListener implements DialogInterface.OnClickListener {

    final DriverTradeAdapter.DriverTradeViewHolder holder;

    DriverTradeDeleteListener(DriverTradeAdapter.DriverTradeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onDeleteTrade(holder.adapter.getItem(holder.position));
        }
    }
}
