/*
 * Runs turn-by-turn driving navigation in an AMapNaviView, with the start and end points read from
 * the "start_latlng" and "end_latlng" intent extras. It supplies those points through the
 * getStartPoint and getEndPoint overrides of NavBaseActivity and starts GPS navigation once a
 * route has been calculated.
 */
package com.alvotia.suso56.ui;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.NaviLatLng;
import com.alvotia.base.NavBaseActivity;
import com.alvotia.suso56.R;

public class NavigationActivity extends NavBaseActivity {
    private NaviLatLng startLatLng;
    private NaviLatLng endLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_navigation);
        startLatLng = getIntent().getParcelableExtra("start_latlng");
        endLatLng = getIntent().getParcelableExtra("end_latlng");
        endPoints = (AMapNaviView) findViewById(R.id.navi_view);
        // The navi view must receive onCreate with the saved state before it is used; the listener
        // is this activity.
        endPoints.onCreate(savedInstanceState);
        endPoints.setAMapNaviViewListener(this);
    }

    @Override
    public NaviLatLng getEndPoint() {
        return endLatLng;
    }

    @Override
    public NaviLatLng getStartPoint() {
        return startLatLng;
    }

    private void calculateRoute() {
        if (navi.isGpsReady()) {
            navi.calculateDriveRoute(endPointsList, waypoints, PathPlanningStrategy.DRIVING_DEFAULT);
        }
    }

    @Override
    public void onCalculateRouteSuccess() {

        navi.startNavi(AMapNavi.GPSNaviMode);
    }
}
