/*
 * A ResponseCallback for a server response with an Object result that only stores the
 * DriverYiqianshouByShipperFragment passed at construction.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class AddCollectSuccessListener2 extends ResponseCallback<BaseServerResponse<Object>> {


    final DriverYiqianshouByShipperFragment fragment;

    AddCollectSuccessListener2(DriverYiqianshouByShipperFragment fragment) {
        this.fragment = fragment;
    }

}
