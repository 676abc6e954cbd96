/*
 * A ResponseCallback typed to a server response with an Object result that only keeps the
 * DriverYiqianshouByDriverFragment given to its constructor.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class AddCollectSuccessListener extends ResponseCallback<BaseServerResponse<Object>> {


    final DriverYiqianshouByDriverFragment fragment;

    AddCollectSuccessListener(DriverYiqianshouByDriverFragment fragment) {
        this.fragment = fragment;
    }

}
