/*
 * Typed response callback for the route-list reply of DispatchFragment, storing only the fragment
 * reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class RouteListCallback extends app.parse.ResponseCallback<BaseServerResponse<List<Route>>> {
    final DispatchFragment fragment;
    RouteListCallback(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
}
