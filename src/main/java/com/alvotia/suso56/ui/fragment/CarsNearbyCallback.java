/*
 * Binds a CollectCarsFragment to a ResponseCallback typed for the nearby-cars server response, and
 * keeps the fragment in a final field.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CarsNearbyBean;

class CarsNearbyCallback extends app.parse.ResponseCallback<BaseServerResponse<CarsNearbyBean>> {

    final CollectCarsFragment fragment;

    CarsNearbyCallback(CollectCarsFragment f) {
        fragment = f;
    }

}
