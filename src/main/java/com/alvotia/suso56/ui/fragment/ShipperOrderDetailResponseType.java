/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<OrderDetail> and keeps a
 * reference to ShipperYiqianshouByShipperFragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class ShipperOrderDetailResponseType extends ResponseCallback<BaseServerResponse<OrderDetail>> {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperOrderDetailResponseType(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }
}
