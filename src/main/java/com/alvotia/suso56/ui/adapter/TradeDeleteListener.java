/*
 * Handles the confirm button of the trade delete dialog opened by ShipperTradeAdapter2. It
 * dismisses the dialog, then, if the adapter's listener is set, passes onDelete the trade at the
 * holder's current position.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

import com.alvotia.suso56.model.ShipperTrade;

class TradeDeleteListener implements DialogInterface.OnClickListener {
    final ShipperTradeAdapter2.TradeViewHolder holder;

    TradeDeleteListener(final ShipperTradeAdapter2.TradeViewHolder holder) {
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
