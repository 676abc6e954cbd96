/*
 * Typed response callback for the route-list reply of DistributionCarFragment; it holds the
 * fragment and defines no methods of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class RouteCallback extends app.parse.ResponseCallback<BaseServerResponse<List<Route>>> {
    final DistributionCarFragment fragment;
    RouteCallback(DistributionCarFragment fragment)
    {
        this.fragment = fragment;
    }
}
