/*
 * Handles the confirm button of the bank card delete dialog. It dismisses the dialog, then, if the
 * adapter has a listener, passes it the card at the holder's current position, reaching the
 * adapter through the holder's outer field.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

import com.alvotia.suso56.model.BankCard;

class BankCardDeleteListener implements DialogInterface.OnClickListener {
    final BankCardAdapter.BankCardViewHolder holder;

    BankCardDeleteListener(final BankCardAdapter.BankCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (holder.outer.listener != null) {
            holder.outer.listener.onDelete((BankCard) holder.outer.getItem(holder.position));
        }
    }
}
