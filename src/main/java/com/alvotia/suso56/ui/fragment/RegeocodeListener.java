/*
 * Receives reverse-geocoding results for DistributionFragment. When a result names a city, it asks
 * the fragment to match that city against the province array captured at construction. Empty and
 * error results are ignored, so no city is matched in those cases.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;

import com.amap.api.services.geocoder.RegeocodeResult;
import com.alvotia.suso56.model.Province;

import location.LocationHelper;

class RegeocodeListener implements LocationHelper.RegeocodeCallback {
    final DistributionFragment fragment;
    final Province[] provinces;
    RegeocodeListener(DistributionFragment fragment, Province[] provinces)
    {
        this.fragment = fragment;
        this.provinces = provinces;
    }
    @Override
    public void onRegeocodeResult(RegeocodeResult result) {
        if (!TextUtils.isEmpty(result.getRegeocodeAddress().getCity()))
            fragment.matchCityId(provinces, result.getRegeocodeAddress().getCity());
    }

    @Override
    public void onRegeocodeEmpty(RegeocodeResult result) {
    }

    @Override
    public void onRegeocodeError(int errorCode) {
    }
}
