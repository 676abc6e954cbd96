// Stands in for the AMap SDK (map rendering): a map view that draws nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap();
    }

    MapView(Context context, AMap map) {
        super(context);
        this.map = map;
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty here; the SDK's MapView needs these lifecycle calls to run and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
