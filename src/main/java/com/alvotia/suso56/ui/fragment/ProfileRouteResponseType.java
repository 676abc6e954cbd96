/*
 * Subclasses ResponseCallback with BaseServerResponse<List<Route>> as its type argument and stores
 * the DriverProfileFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class ProfileRouteResponseType extends app.parse.ResponseCallback<BaseServerResponse<List<Route>>> {

    ProfileRouteResponseType(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    final DriverProfileFragment fragment;

}
