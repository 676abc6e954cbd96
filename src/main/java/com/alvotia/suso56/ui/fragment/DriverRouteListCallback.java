/*
 * Typed ResponseCallback for a route-list response in DriverRegistInfoFragment; it keeps the
 * fragment reference and adds no behaviour of its own to the superclass.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

import app.parse.ResponseCallback;

// Only fixes the generic response type.
class DriverRouteListCallback extends ResponseCallback<BaseServerResponse<List<Route>>>
{
    final DriverRegistInfoFragment fragment;

    DriverRouteListCallback(DriverRegistInfoFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
