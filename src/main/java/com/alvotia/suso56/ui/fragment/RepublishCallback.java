/*
 * Ties a ResponseCallback for a server response carrying a DriverTrade to one
 * EditCarSourceFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverTrade;

class RepublishCallback extends ResponseCallback<BaseServerResponse<DriverTrade>> {
    final EditCarSourceFragment fragment;

    RepublishCallback(EditCarSourceFragment fragment) {
        this.fragment = fragment;
    }
}
