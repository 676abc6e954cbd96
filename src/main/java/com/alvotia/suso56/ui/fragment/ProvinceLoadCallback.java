/*
 * Ties a ResponseCallback for a server response carrying a Province array to one
 * EditCarSourceFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class ProvinceLoadCallback extends ResponseCallback<BaseServerResponse<Province[]>> {
    final EditCarSourceFragment fragment;

    ProvinceLoadCallback(EditCarSourceFragment fragment) {
        this.fragment = fragment;
    }

}
