/*
 * Typed response callback for a province-array reply of DistributionFragment; it stores that
 * fragment and adds no behaviour.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class ProvinceCallback2 extends app.parse.ResponseCallback<BaseServerResponse<Province[]>> {
    final DistributionFragment fragment;
    ProvinceCallback2(DistributionFragment fragment)
    {
        this.fragment = fragment;
    }
}
