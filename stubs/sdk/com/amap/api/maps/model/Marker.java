// Stands in for the AMap SDK (map rendering): a marker kept on the in-memory map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final LatLng position;
    private String title;
    private String snippet;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Builds the window through the map's InfoWindowAdapter, as the SDK does when it shows one.
     */
    public void showInfoWindow() {
        // The built view is dropped, and hideInfoWindow does nothing, since no window is drawn
        // here.
        map.createInfoWindow(this);
    }

    public void hideInfoWindow() {
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
