/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<Object> and keeps the
 * ShipperYiqianshouByDriverFragment passed to its constructor.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class DriverObjectResponseType extends ResponseCallback<BaseServerResponse<Object>> {

    final ShipperYiqianshouByDriverFragment fragment;

    DriverObjectResponseType(ShipperYiqianshouByDriverFragment shipperYiqianshouByDriverFragment) {
        fragment = shipperYiqianshouByDriverFragment;
    }
}
