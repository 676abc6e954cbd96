/*
 * Response parser passed to ApiClient.request with the delete call; its type parameter makes the
 * reply arrive as a BaseServerResponse with an Object payload.
 */
package com.alvotia.suso56.ui.adapter;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class DeleteRouteCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final DistributionRouteAdapter.DistributionRouteViewHolder holder;

    DeleteRouteCallback(final DistributionRouteAdapter.DistributionRouteViewHolder holder) {
        super();
        this.holder = holder;
    }
}
