/*
 * Typed response callback for the add-order reply of DispatchInfoFragment; it only holds that
 * fragment and adds no behaviour.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;

class AddOrderCallback extends app.parse.ResponseCallback<BaseServerResponse<AddOrderResponse>> {

    final DispatchInfoFragment fragment;
    AddOrderCallback(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
