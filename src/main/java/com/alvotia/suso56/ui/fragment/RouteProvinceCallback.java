/*
 * Binds a ConfigRouteFragment to a ResponseCallback typed for a province-array server response,
 * and keeps the fragment in a final field.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class RouteProvinceCallback extends app.parse.ResponseCallback<BaseServerResponse<Province[]>> {

    final ConfigRouteFragment fragment;

    RouteProvinceCallback(ConfigRouteFragment f) {
        fragment = f;
    }

}
