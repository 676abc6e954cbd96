/*
 * Shows the position from the "current_location" extra on an AMap map, centered at zoom 12 with a
 * red marker. Coordinates with a zero latitude or longitude close the screen before any layout is
 * set. The lifecycle overrides forward onResume, onPause, onSaveInstanceState and onDestroy to the
 * MapView, as that view requires.
 */
package com.alvotia.suso56.ui;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;

/**
 * 定位或指定地理位置
 *
 */
public class LocationActivity extends AppBaseActivity {
    private AMap aMap;
    private MapView mapView;
    private MarkerOptions markerOptions;
    private LatLonPoint currentLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentLocation = getIntent().getParcelableExtra("current_location");
        // Either coordinate being exactly 0 rejects the point: latitude 0 with any longitude
        // fails, and so does longitude 0 with any latitude.
        if (currentLocation.getLongitude() == 0 || currentLocation.getLatitude() == 0) {
            showToast("经纬度信息有误，无法显示位置。");
            finishWithoutResult();
            return;
        }
        setContentView(R.layout.activity_location);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
        // Two camera updates: center first, then set zoom level 12 around that center.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        addMarker();
    }

    private void addMarker() {
        markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        markerOptions.setFlat(true);
        markerOptions.draggable(true);
        aMap.addMarker(markerOptions);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView stays null when onCreate returned early on bad coordinates, so each lifecycle
        // forward checks for it.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
