/*
 * Response callback type for a server response carrying an UploadResponse, bound to
 * DriverChengyunzhongByShipperFragment; it declares nothing beyond the constructor.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class ShipperUploadRequest extends app.parse.ResponseCallback<BaseServerResponse<UploadResponse>> {
    final DriverChengyunzhongByShipperFragment fragment;

    ShipperUploadRequest(DriverChengyunzhongByShipperFragment driverChengyunzhongByShipperFragment) {
        this.fragment = driverChengyunzhongByShipperFragment;
    }
}
