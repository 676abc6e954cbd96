/*
 * Response callback type for a server response wrapping a list of routes, bound to the
 * distribution route fragment; it declares nothing beyond the constructor storing that fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class DistributionRouteListRequest extends app.parse.ResponseCallback<BaseServerResponse<List<Route>>> {
    final DistributionRouteFragment fragment;

    DistributionRouteListRequest(DistributionRouteFragment distributionRouteFragment) {
        this.fragment = distributionRouteFragment;
    }
}
