/*
 * Response callback type for a server response with an untyped result, bound to
 * DriverChengyunzhongByDriverFragment; it declares nothing beyond the constructor.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class DriverByDriverRequest extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
    final DriverChengyunzhongByDriverFragment fragment;

    DriverByDriverRequest(DriverChengyunzhongByDriverFragment driverChengyunzhongByDriverFragment) {
        this.fragment = driverChengyunzhongByDriverFragment;
    }
}
