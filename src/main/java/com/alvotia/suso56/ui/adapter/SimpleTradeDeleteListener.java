/*
 * Handles the confirm button of the trade delete dialog opened by SimpleTradeAdapter. It dismisses
 * the dialog and, when the adapter has a listener, calls onDelete with the trade at the holder's
 * position at that moment.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

import com.alvotia.suso56.model.ShipperTrade;

class SimpleTradeDeleteListener implements DialogInterface.OnClickListener {
    final SimpleTradeAdapter.SimpleTradeViewHolder holder;

    SimpleTradeDeleteListener(final SimpleTradeAdapter.SimpleTradeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (holder.outer.listener != null) {
            holder.outer.listener.onDelete((ShipperTrade) holder.outer.getItem(holder.position));
        }
    }
}
