/*
 * Typed callback for a DispatchInfoFragment reply carrying an Object result; it only keeps the
 * fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class OrderCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
    final DispatchInfoFragment fragment;
    OrderCallback(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
