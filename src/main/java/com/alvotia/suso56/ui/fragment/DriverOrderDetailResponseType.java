/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<OrderDetail> and keeps a
 * reference to the ShipperYiqianshouByDriverFragment it serves.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class DriverOrderDetailResponseType extends ResponseCallback<BaseServerResponse<OrderDetail>> {

    final ShipperYiqianshouByDriverFragment fragment;

    DriverOrderDetailResponseType(ShipperYiqianshouByDriverFragment shipperYiqianshouByDriverFragment) {
        fragment = shipperYiqianshouByDriverFragment;
    }
}
