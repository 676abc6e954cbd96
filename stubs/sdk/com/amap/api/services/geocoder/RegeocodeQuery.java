// Stands in for the AMap SDK (search): a reverse geocoding request.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /**
     * radius (metres) and latLonType (GeocodeSearch.AMAP) shape the SDK's nearby POIs, which
     * the stand-in does not list.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
