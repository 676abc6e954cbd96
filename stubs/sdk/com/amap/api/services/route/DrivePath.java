// Stands in for the AMap SDK (search): one drive route, straight lines between its points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * No steps or duration here, unlike the SDK's DrivePath.
 */
public class DrivePath {
    private final float distance;
    private final List<LatLonPoint> polyline;

    DrivePath(float distance, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.polyline = polyline;
    }

    /**
     * Metres.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * The points the route runs through, start first and target last.
     */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
