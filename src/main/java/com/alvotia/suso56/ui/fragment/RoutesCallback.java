/*
 * A ResponseCallback typed to a server response carrying a List of Route that only keeps the
 * DriverSubmitInfomationFragment given to it.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

import app.parse.ResponseCallback;

class RoutesCallback extends ResponseCallback<BaseServerResponse<List<Route>>> {

    final DriverSubmitInfomationFragment fragment;

    RoutesCallback(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

}
