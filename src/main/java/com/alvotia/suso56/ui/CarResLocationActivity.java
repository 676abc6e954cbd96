/*
 * Shows an AMap map with location markers and can plan and draw a driving route on it, using
 * AMap's reverse geocoding and route search services. onCreate reads the listLocation extra, then
 * initMap registers this activity as the map's click, marker and info window listener and as the
 * route search listener, and places one marker per preset coordinate while requesting each point's
 * address. Reverse geocode replies arrive asynchronously in onRegeocodeSearched and write the city
 * into the address view. searchRoute starts an asynchronous drive query whose reply, in
 * onDriveRouteSearched, either redraws the map with the first path and a marker on the middle
 * route point or ends the screen with an error toast.
 */
package com.alvotia.suso56.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.model.Order;

import java.util.ArrayList;
import java.util.List;

import overlay.DriveRouteDrawer;

/**
 * 车源定位
 */
public class CarResLocationActivity extends AppBaseActivity implements
        AMap.InfoWindowAdapter, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * Passed as the drive mode argument of every DriveRouteQuery built in searchRoute.
     */
    private int routeStrategy = 0; // 驾车路径规划策略
    /**
     * searchRoute builds a query only for value 2, the drive branch; values 1 and 3 send nothing.
     */
    private int travelMode = 2; // 路径规划默认为驾车模式

    private LatLonPoint startPoint = null;
    private LatLonPoint endPoint = null;
    private LatLonPoint driverPoint = null;

    /**
     * Built by initRoutePoints as start, driver, end; addRouteMarker reads index 1, the driver
     * point.
     */
    private List<LatLonPoint> routePoints;

    private Order order;

    private MapView mapView;
    private AMap aMap;
    /**
     * The marker whose info window onMarkerClick shows and onMapClick hides; set by
     * addDriverMarker and addRouteMarker.
     */
    private Marker marker;
    private MarkerOptions markerOptions;
    private TextView titleView;
    private TextView addressView;
    private RouteSearch routeSearch; // 异步路径规划Drive查询
    private DriveRouteResult driveRouteResult;
    /**
     * City from the most recent reverse geocode reply to arrive.
     */
    private String city;

    // 预设坐标点：{经度, 纬度}
    private double[][] presetLocations = {{118.339925, 33.976587}, {118.328467, 33.976357}, {118.345289, 33.966556},
            {118.321428, 33.967477}, {118.358421, 33.961556}, {118.366146, 33.961293}, {118.359666, 33.953234},
            {118.373013, 33.948628}, {118.355374, 33.94037}, {118.417130, 33.940666},
            {118.433309, 33.940929}, {118.461933, 33.949319}, {118.473907, 33.938461},
            {118.478971, 33.933854}, {118.491631, 33.966030}, {118.489399, 33.971029}, {118.495364, 33.985170},
            {118.530812, 33.995560}, {118.560700, 33.996023}, {118.525982, 33.962825}
    };

    List<CarNear> carNears;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_route);

        parseIntentLocations();
        initMap(savedInstanceState);

    }

    private void initInfoView(View view) {

    }

    /**
     * Each preset entry is {longitude, latitude}, so indices are swapped for LatLng: {118.339925,
     * 33.976587} becomes LatLng(33.976587, 118.339925). One reverse geocode request is sent per
     * point, so 20 points give 20 replies that overwrite the address view in arrival order.
     */
    private void addPresetMarkers() {
        ArrayList<MarkerOptions> markerOptionsArrayList = new ArrayList<>();
        for (double[] location : presetLocations) {
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(location[1], location[0]);
            markerOption.position(latLng);
            // Anchor 0.5, 0.5 centres the icon on the coordinate instead of pinning its bottom
            // edge.
            markerOption.anchor(0.5f, 0.5f);
            markerOption.title("标记点");
            markerOption.snippet("default point");
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.driver_location));
            markerOptionsArrayList.add(markerOption);
            //  解析地址
            searchAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        }
        // The true flag asks the map to move the camera so the added markers are in view.
        aMap.addMarkers(markerOptionsArrayList, true);
        aMap.addMarkers(markerOptionsArrayList, true);
    }

    /**
     * A new GeocodeSearch per request, each reporting to this activity's onRegeocodeSearched; 200
     * is the search radius in metres around the point, and AMAP selects AMap's coordinate system.
     */
    private void searchAddress(LatLonPoint point) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Needs driverPoint, which only initRoutePoints sets.
     */
    private void searchDriverAddress() {

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(driverPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void parseIntentLocations() {
        // The "listLocation" extra must be present. A null list throws below.
        carNears = (List<CarNear>) getIntent().getSerializableExtra("listLocation");
        Log.e("测试1", "数据：" + carNears.size());
    }

    /**
     * Requires order to be set; getDriver_map_w goes in as latitude and getDriver_map_j as
     * longitude, the LatLonPoint argument order.
     */
    private void initRoutePoints() {
        driverPoint = new LatLonPoint(order.getDriver_map_w(), order.getDriver_map_j());
        routePoints = new ArrayList<>();
        routePoints.add(startPoint);
        routePoints.add(driverPoint);
        routePoints.add(endPoint);

    }

    private void initMap(Bundle savedInstanceState) {

        mapView = (MapView) findViewById(R.id.map);
        addressView = (TextView) findViewById(R.id.tv_address);
        // MapView must get each host lifecycle call, starting with this onCreate, to create, run
        // and release its map.
        mapView.onCreate(savedInstanceState);
        // getMap is fetched only once, so a map object already held is reused.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setOnMarkerClickListener(this);// 对amap添加单击marker事件监听器
        aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件

        // 构造 RouteSearch 对象
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // Runs last, after the listeners and aMap are ready, because it adds markers to aMap.
        addPresetMarkers();
    }

    /**
     * Requires driverPoint from initRoutePoints; the marker is flat on the map surface and can be
     * dragged.
     */
    private void addDriverMarker() {
        markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(driverPoint.getLatitude(),
                driverPoint.getLongitude()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.driver_location)));
        markerOptions.setFlat(true);
        markerOptions.draggable(true);

        aMap.addMarker(markerOptions);
        // The returned Marker is stored so onMarkerClick and onMapClick can toggle its info
        // window.
        marker = aMap.addMarker(markerOptions);
        marker.setTitle("title");
        marker.setSnippet("snippet");
        marker.showInfoWindow();

    }

    /**
     * Requires routePoints from initRoutePoints, since get(1) throws on a list with fewer than two
     * points.
     */
    private void addRouteMarker() {
        markerOptions = new MarkerOptions();
        LatLonPoint midPoint = routePoints.get(1);
        markerOptions.position(new LatLng(midPoint.getLatitude(),
                midPoint.getLongitude()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.driver_location)));
        markerOptions.setFlat(true);
        markerOptions.draggable(true);

        marker = aMap.addMarker(markerOptions);
        marker.setTitle("title");
        marker.setSnippet("snippet");
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

        hideLoading();
        // rCode 0 is treated as success; 27 and 32 map to the network and key error strings, and
        // any other code is appended to the generic error text, so 30 shows the error_other text
        // followed by 30. Every failure, including an empty path list, ends the screen.
        if (rCode == 0) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                driveRouteResult = result;
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // Removes every overlay, preset markers included, before the route is drawn so
                // only the route and its marker remain.
                aMap.clear();// 清理地图上的所有覆盖物
                DriveRouteDrawer drawer = new DriveRouteDrawer(CarResLocationActivity.this,
                        aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
                drawer.removeFromMap();
                // Draws only the first path of the result, then zooms the camera to fit it.
                drawer.addToMap();
                drawer.zoomToSpan();

                // Added after clear(), otherwise the clear would remove it too.
                addRouteMarker();

            } else {
                showToastRes(R.string.no_result);
                finishWithoutResult();
            }

        } else if (rCode == 27) {
            showToastRes(R.string.error_network);
            finishWithoutResult();
        } else if (rCode == 32) {
            showToastRes(R.string.error_key);
            finishWithoutResult();
        } else {
            showToast(getString(R.string.error_other) + rCode);
            finishWithoutResult();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * Shows the loading indicator, which onDriveRouteSearched hides when the reply arrives;
     * routePoints are sent as waypoints between the two end points.
     */
    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> routePoints) {

        showLoadingRes(R.string.search_route_line);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (travelMode == 1) {
        } else if (travelMode == 2) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, routeStrategy, routePoints, null, ""); // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (travelMode == 3) {
        }
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (aMap != null && marker.equals(this.marker)) {
            marker.showInfoWindow();// 点击此 marker 时显示 infowindow
        }
        // Returning true marks the click as handled, so the map's default marker click behaviour
        // does not run.
        return true;
    }

    /**
     * 监听自定义弹窗
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // A non-null view here replaces the whole default info window frame.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window,
                null);
        initInfoView(view);

        return view;
    }

    /**
     * 监听自定义弹窗
     */
    @Override
    public View getInfoContents(final Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.custom_info_window,
                null);
        initInfoView(view);

        return view;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A reply with no result or no address leaves the address view unchanged.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        city = result.getRegeocodeAddress().getCity();
        // The empty-string prefix turns a null city into the text null rather than passing null to
        // setText.
        addressView.setText("" + city);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Does nothing until a marker has been stored in the marker field.
        if (marker != null) {
            marker.hideInfoWindow();// 点击地图空地时，隐藏infowindow
        }
    }

}
