/*
 * A ResponseCallback typed to a server response with an Object result, holding only the
 * DriverYiqianshouByDriverFragment it receives.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class RemoveCollectSuccessListener extends ResponseCallback<BaseServerResponse<Object>> {


    final DriverYiqianshouByDriverFragment fragment;

    RemoveCollectSuccessListener(DriverYiqianshouByDriverFragment fragment) {
        this.fragment = fragment;
    }

}
