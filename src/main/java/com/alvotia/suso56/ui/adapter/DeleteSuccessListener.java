/*
 * requestDelete in DistributionRouteAdapter creates one of these for each delete request. On a
 * successful reply it shrinks the adapter's data list, refreshes the list and tells the adapter's
 * listener; on a failed reply it only shows a toast.
 */
package com.alvotia.suso56.ui.adapter;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * Handles the delete reply for DistributionRouteAdapter by removing the row item
 * captured when the request was sent.
 */
class DeleteSuccessListener implements Response.Listener {
    final DistributionRouteAdapter.DistributionRouteViewHolder holder;
    final int position;
    final Object item;

    DeleteSuccessListener(final DistributionRouteAdapter.DistributionRouteViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        // The item is looked up now, when the request is sent, not when the reply arrives, so the
        // removal targets the confirmed route even if the list shifts meanwhile. The position must
        // be a valid index at this point.
        this.item = holder.adapter.getData().get(position);
    }

    @Override
    public void onResponse(Object o) {
        // This is an unchecked cast that relies on the paired DeleteRouteCallback producing a
        // BaseServerResponse<Object>.
        handleDeleteResponse((BaseServerResponse<Object>) o);
    }

    public void handleDeleteResponse(BaseServerResponse<Object> response) {

        if ((response != null) && response.isSuccess()) {

            // Removal is by object, not by index. If the item is already gone, nothing is removed,
            // but the refresh and the listener call still run.
            this.holder.adapter.getData().remove(item);
            holder.adapter.notifyDataSetChanged();
            if (holder.adapter.listener != null) {
                holder.adapter.listener.onRouteDeleted();
            }
        } else {
            // A null reply shows a fixed fallback text; otherwise the server's reason is shown.
            AppBaseActivity.showToast(response != null ? response.reason : "删除失败");
        }
    }
}
