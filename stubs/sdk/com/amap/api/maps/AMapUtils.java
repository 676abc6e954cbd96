// Stands in for the AMap SDK (map rendering): map maths.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlacesData;

public class AMapUtils {

    /**
     * Great-circle distance between two points, in metres.
     */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        return (float) PlacesData.distance(start.latitude, start.longitude, end.latitude, end.longitude);
    }
}
