/*
 * Typed response callback for the province-array reply of DispatchInfoFragment, keeping only a
 * reference to that fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class ProvinceListCallback extends app.parse.ResponseCallback<BaseServerResponse<Province[]>> {
    final DispatchInfoFragment fragment;
    ProvinceListCallback(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
