// Stands in for the AMap SDK (map rendering): a line kept on the in-memory map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final AMap map;
    private final List<LatLng> points;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
