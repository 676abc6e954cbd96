/*
 * Response callback type for a server response with an untyped result, bound to
 * DriverDaiquerenFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class DriverDaiquerenRequest extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
    final DriverDaiquerenFragment fragment;

    DriverDaiquerenRequest(DriverDaiquerenFragment driverDaiquerenFragment) {
        this.fragment = driverDaiquerenFragment;
    }
}
