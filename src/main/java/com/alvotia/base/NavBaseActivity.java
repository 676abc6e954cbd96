/*
 * Runs one drive navigation from a start point to an end point that the subclass supplies.
 * onCreate obtains the shared AMapNavi engine and registers this activity as its listener. The
 * engine's callbacks then drive the rest: onInitNaviSuccess fills one-element start and end lists
 * and plans the route, and onCalculateRouteSuccess starts GPS navigation. A planning failure, a
 * cancel or a back press finishes the activity. endPoints must be set before onResume, because
 * every lifecycle method forwards to it unconditionally.
 */
package com.alvotia.base;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.NaviLatLng;
import com.alvotia.suso56.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the driving-navigation screen. The subclass sets endPoints (the navigation view) in its
 * onCreate and names the start and end; this class plans the drive route from start to end once
 * the engine is ready, starts navigation when the route is planned, and closes the screen when the
 * user leaves navigation.
 */
public abstract class NavBaseActivity extends AppBaseActivity implements AMapNaviListener, AMapNaviViewListener {

	/**
	 * The navigation view; set by the subclass after setContentView.
	 */
	protected AMapNaviView endPoints;
	protected AMapNavi navi;
	/**
	 * The point lists are reused across planning calls; waypoints stays empty unless a subclass
	 * fills it.
	 */
	protected List<NaviLatLng> startPointsList = new ArrayList<NaviLatLng>();
	protected List<NaviLatLng> endPointsList = new ArrayList<NaviLatLng>();
	protected List<NaviLatLng> waypoints = new ArrayList<NaviLatLng>();

	public abstract NaviLatLng getStartPoint();

	public abstract NaviLatLng getEndPoint();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navi = AMapNavi.getInstance(getApplicationContext());
		// onInitNaviSuccess arrives after onCreate has finished, when the subclass has read its points.
		navi.addAMapNaviListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		endPoints.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		endPoints.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown runs in reverse order of setup: first the view, then the listener registration,
		// then the engine.
		endPoints.onDestroy();
		navi.removeAMapNaviListener(this);
		navi.stopNavi();
		navi.destroy();
	}

	/**
	 * The engine is ready: plan the drive route from the start point to the end point.
	 */
	@Override
	public void onInitNaviSuccess() {
		// Clearing first means a repeated init callback plans with one start and one end instead
		// of adding to the lists.
		startPointsList.clear();
		startPointsList.add(getStartPoint());
		endPointsList.clear();
		endPointsList.add(getEndPoint());
		navi.calculateDriveRoute(startPointsList, endPointsList, waypoints, PathPlanningStrategy.DRIVING_DEFAULT);
	}

	@Override
	public void onCalculateRouteSuccess() {
		// Navigation starts at once, in GPS mode, on the planned route.
		navi.startNavi(AMapNavi.GPSNaviMode);
	}

	/**
	 * Like the other route screens, a planning failure shows the code and closes the screen.
	 */
	@Override
	public void onCalculateRouteFailure(int errorCode) {
		// The error code is appended to the error_other text; a code of 3 shows that text followed
		// by 3.
		showToast(getString(R.string.error_other) + errorCode);
		finish();
	}

	/**
	 * Nothing extra happens when navigation starts.
	 */
	@Override
	public void onStartNavi(int naviMode) {
	}

	@Override
	public void onNaviCancel() {
		finish();
	}

	/**
	 * Returning true reports the back press as handled after the activity has been told to finish.
	 */
	@Override
	public boolean onNaviBackClick() {
		finish();
		return true;
	}
}
