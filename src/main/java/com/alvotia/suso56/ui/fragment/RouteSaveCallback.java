/*
 * Binds a ConfigRouteFragment to a ResponseCallback typed for an Object-result server response.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class RouteSaveCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    final ConfigRouteFragment fragment;

    RouteSaveCallback(ConfigRouteFragment f) {
        fragment = f;
    }

}
