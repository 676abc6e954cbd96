/*
 * CommonRouteViewHolder.requestDelete builds one of these along with each request. On a successful
 * reply it removes the captured route from the adapter's routes list, refreshes the list and
 * notifies OnRouteDeletedListener; otherwise it shows a toast.
 */
package com.alvotia.suso56.ui.adapter;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * Handles the delete reply for RouteListAdapter by removing the entry that sat at the position
 * captured when the request was sent.
 */
class RouteDeleteSuccessListener implements Response.Listener {
    final RouteListAdapter.CommonRouteViewHolder holder;
    final int position;
    private final Object route;

    RouteDeleteSuccessListener(final RouteListAdapter.CommonRouteViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        // The route is captured at request time, so a later reply removes this exact route even if
        // positions have changed since. The position must be in range now.
        this.route = holder.adapter.routes.get(position);
    }

    @Override
    public void onResponse(Object o) {
        // This is an unchecked cast that relies on the paired RouteDeleteCallback producing a
        // BaseServerResponse.
        handleDeleteResponse((BaseServerResponse<Object>) o);
    }

    public void handleDeleteResponse(BaseServerResponse<Object> response) {

        if ((response != null) && response.isSuccess()) {
            // The routes field holds the list passed to the adapter's constructor, so this removal
            // also shrinks the caller's list.
            this.holder.adapter.routes.remove(route);
            this.holder.adapter.notifyDataSetChanged();
            //通知删除路线
            if (holder.adapter.listener != null) {
                holder.adapter.listener.onRouteDeleted();
            }
        } else {
            // A null reply falls back to a fixed text in place of the server's reason.
            AppBaseActivity.showToast(response != null ? response.reason : "删除失败");
        }
    }

}
