/*
 * Typed response parser passed with RouteListAdapter's delete request, so that the reply is read
 * as a BaseServerResponse.
 */
package com.alvotia.suso56.ui.adapter;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class RouteDeleteCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final RouteListAdapter.CommonRouteViewHolder holder;

    RouteDeleteCallback(RouteListAdapter.CommonRouteViewHolder holder) {
        this.holder = holder;
    }
}
