/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<Object> and keeps the
 * ShipperYiqianshouByShipperFragment handed to its constructor.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class ShipperObjectResponseType extends ResponseCallback<BaseServerResponse<Object>> {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperObjectResponseType(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }
}
