package com.alvotia.suso56.ui.adapter;

import android.content.DialogInterface;

/**
 * Positive button of the delete dialog. It closes the dialog, then reports the holder's current
 * message to the adapter's listener, if one is set.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MessageAdapter.MessageViewHolder holder;

    DeleteConfirmListener(MessageAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (holder.adapter.listener != null)
            holder.adapter.listener.onMessageDelete(holder.adapter.getItem(holder.position));
    }
}
