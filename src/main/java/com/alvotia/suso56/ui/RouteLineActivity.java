/*
 * Shows an order on an Amap map with the driver's position marked and centred. onCreate reads the
 * Order extra before building the map, because every later step takes its coordinates from that
 * order. The activity registers itself as the map, marker, info-window, geocode and route-search
 * listener, so all results return through its own callbacks. Opening the info window starts a
 * reverse geocode for the driver's city and wires a link that hands the order's end point to an
 * external map app. searchDriveRoute's result arrives in onDriveRouteSearched, which redraws the
 * first path. The activity's lifecycle methods are mirrored to MapView.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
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
import com.alvotia.suso56.model.Order;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图绘制规划路径。
 */
public class RouteLineActivity extends AppBaseActivity implements AMap.InfoWindowAdapter,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener,GeocodeSearch.OnGeocodeSearchListener,RouteSearch.OnRouteSearchListener {


    /**
     * Holds the marker most recently added by addDriverMarker or addRouteMarker; onMarkerClick and
     * onMapClick act on this marker only.
     */
    private Marker driverMarker;
    private MapView mapView;
    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * Kept only from a drive search that succeeded with at least one path.
     */
    private DriveRouteResult driveRouteResult;
    /**
     * Replaced with fresh options by each marker-adding method rather than reused.
     */
    private MarkerOptions markerOptions;
    private Order order;
    private TextView phoneView;
    private TextView navigateView;
    /**
     * Selects the branch in searchDriveRoute: only 2 issues a drive query; the branches for 1 and
     * 3 are empty.
     */
    private int routeType = 2;
    // 驾车模式
    private int routeStrategy = 0;
    /**
     * Filled by initRoutePoints as start, driver, end in that order; addRouteMarker reads index 1,
     * the driver point.
     */
    private List<LatLonPoint> routePoints;

    LatLonPoint startPoint = null;
    LatLonPoint endPoint = null;
    /**
     * Set from the order in initMap and again in initRoutePoints; the driver marker and the
     * reverse geocode both read it.
     */
    LatLonPoint driverPoint = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_route);
        // Must run before initMap, which reads the driver coordinates from the order loaded here.
        loadOrderPoints();

        initMap(savedInstanceState);
    }

    /**
     * Runs for every inflated info-window view, starting a fresh reverse geocode each time; the
     * city text arrives later in onRegeocodeSearched.
     */
    private void initInfoWindow(View view) {
        reverseGeocode();
        phoneView = (TextView) view.findViewById(R.id.tv_phone);
        navigateView = (TextView) view.findViewById(R.id.tv_daohang);
        // Taps on the navigation label are handled by RouteLineClickListener, which is given this
        // activity.
        navigateView.setOnClickListener(new RouteLineClickListener(this));
    }

    /**
     * Last city returned by reverse geocoding; null until a successful onRegeocodeSearched.
     */
    String city;
    private void reverseGeocode() {
        // 逆地址编码
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Queries the driver point with radius 200 in GeocodeSearch.AMAP coordinates. The answer
        // comes to onRegeocodeSearched because this activity is the listener.
        RegeocodeQuery query = new RegeocodeQuery(driverPoint, 200f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    /**
     * 跳转到高德地图
     */
    final void navigateToAmap() {
        // A coordinate of exactly 0 is treated as unknown, so either zero component stops
        // navigation with a toast; for example, end (31.2, 0) is rejected.
        if (order.getEnd_map_j() == 0 || order.getEnd_map_w() == 0) {
            AppBaseActivity.showToast("终点坐标不明确，请确认");
            return;
        }
        // The URI carries the end latitude (end_map_w) and longitude (end_map_j); setPackage
        // restricts the intent to the com.autonavi.minimap app.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("androidamap://navi?sourceApplication=税源地图&lat=" + order.getEnd_map_w() + "&lon=" + order.getEnd_map_j() + "&dev=0&style=2"));
        intent.setPackage("com.autonavi.minimap");
        // Launches only when that package is installed; otherwise it falls back to
        // navigateToBaidu.
        if (isPackageInstalled("com.autonavi.minimap")) {
            startActivity(intent);
        } else {
            //未安装高德地图时尝试百度地图
            navigateToBaidu();
        }

    }

    /**
     * Both navigation paths use this check to decide which external app to launch.
     */
    private boolean isPackageInstalled(String packagename) {
        // Treats an app as installed when the package manager knows the package.
        try {
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转到百度地图
     */
    private void navigateToBaidu() {
        Intent i2 = null;
        try {
            // Intent.getIntent parses an intent: URI that targets package com.baidu.BaiduMap with
            // the end point as latitude,longitude; a parse error is only logged.
            i2 = Intent.getIntent("intent://map/navi?location=" + order.getEnd_map_w() + "," + order.getEnd_map_j() + "&type=TIME&src=thirdapp.navi.examplecorp.mapapp#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // If neither app is installed, the user only gets a toast and nothing is launched.
        if (isPackageInstalled("com.baidu.BaiduMap")) {
            startActivity(i2);
        } else {
            //提醒安装百度和高德地图app
            AppBaseActivity.showToast("没有安装高德/百度地图客户端");
        }
    }

    /**
     * 初始化起始 目标点
     */
    private void loadOrderPoints() {
        // Expects a Serializable Order under the extra "order"; every later coordinate read uses
        // this object.
        order = (Order) getIntent().getSerializableExtra("order");

        //初始化起始 目标点。
        startPoint = new LatLonPoint(order.getStart_map_w(), order.getStart_map_j());
        // LatLonPoint takes latitude first, so the _w getters supply latitudes and the _j getters
        // supply longitudes.
        endPoint = new LatLonPoint(order.getEnd_map_w(), order.getEnd_map_j());
        // A start latitude or longitude of 0 shows a toast and calls finishWithoutResult.
        if (startPoint.getLatitude() == 0 || startPoint.getLongitude() == 0) {
            AppBaseActivity.showToast("抱歉该起始坐标为0，搜索不到相关位置。");
            finishWithoutResult();
        }
    }

    /**
     * 初始化规划点
     */
    final void initRoutePoints() {
        driverPoint = new LatLonPoint(order.getDriver_map_w(), order.getDriver_map_j());
        // Builds the three-point list in start, driver, end order, matching what addRouteMarker
        // expects at index 1.
        routePoints = new ArrayList<>();
        routePoints.add(startPoint);
        routePoints.add(driverPoint);
        routePoints.add(endPoint);
    }

    /**
     * 初始化地图
     * @param savedInstanceState
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        // MapView receives the saved state so it can restore what onSaveInstanceState stored into
        // the bundle.
        mapView.onCreate(savedInstanceState);

        // The map object is fetched once and kept for every later camera, listener and marker
        // call.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The activity itself handles map clicks, marker clicks and info-window views.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        //司机位置
        driverPoint = new LatLonPoint(order.getDriver_map_w(), order.getDriver_map_j());
        //移动到司机位置
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude())));
        // Centres on the driver first, then applies zoom level 11 as a separate camera move.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));

        // The route search is only prepared here; a query starts only when searchDriveRoute is
        // called, and its result returns to onDriveRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // Depends on driverPoint, which is assigned a few lines above.
        addDriverMarker();
    }

    /**
     * 在地图上添加司机的标记
     */
    private void addDriverMarker() {
        // Builds a flat, draggable marker at the driver point that uses the driver_location icon.
        markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.driver_location)));
        markerOptions.setFlat(true);
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOptions.draggable(true);
        aMap.addMarker(markerOptions);

        // Only this marker is stored in driverMarker. showInfoWindow opens its window at once
        // through this activity's adapter methods.
        driverMarker = aMap.addMarker(markerOptions);
        driverMarker.setTitle("title");
        driverMarker.setSnippet("snippet");
        driverMarker.showInfoWindow();
    }

    /**
     * Re-adds the driver marker after aMap.clear() in onDriveRouteSearched, using routePoints
     * index 1, so routePoints must already hold at least two points. Unlike addDriverMarker, it
     * does not open the info window.
     */
    private void addRouteMarker() {
        markerOptions = new MarkerOptions();
        LatLonPoint latLonPonit = routePoints.get(1);
        markerOptions.position(new LatLng(latLonPonit.getLatitude(), latLonPonit.getLongitude()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.driver_location)));
        markerOptions.setFlat(true);
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOptions.draggable(true);

        driverMarker = aMap.addMarker(markerOptions);
        driverMarker.setTitle("title");
        driverMarker.setSnippet("snippet");
    }

    /**
     * Bus results are ignored; only drive queries are issued.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    /**
     * 路径规划的回调
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Closes the loading dialog opened by searchDriveRoute before any outcome is handled.
        hideLoading();
        if (errorCode == 0) {// 表示路线生成成功
            // A result counts as a success only if it is non-null and has at least one path; only
            // the first path is drawn.
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                driveRouteResult = result;
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // Clearing removes every overlay, driver markers included, which is why
                // addRouteMarker runs after the route is drawn.
                aMap.clear();// 清理地图上的所有覆盖物
                // The drawer gets the first path together with the result's start and target
                // positions.
                RouteOverlays.DriveRouteDrawer drawer = new RouteOverlays.DriveRouteDrawer(
                        this, aMap, drivePath, driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos());
                drawer.removeFromMap();
                drawer.addToMap();
                drawer.zoomToSpan();
                addRouteMarker();//绘制车辆位置标记。
            } else {
                // Every failure branch shows a message and closes the screen with
                // finishWithoutResult. For example, errorCode 32 shows error_key, while an
                // unlisted code such as 5 is appended to the error_other text.
                AppBaseActivity.showToastRes(R.string.no_result);
                finishWithoutResult();
            }
        } else if (errorCode == 27) {
            AppBaseActivity.showToastRes(R.string.error_network);
            finishWithoutResult();
        } else if (errorCode == 32) {
            AppBaseActivity.showToastRes(R.string.error_key);
            finishWithoutResult();
        } else {
            AppBaseActivity.showToast(getString(R.string.error_other) + errorCode);
            finishWithoutResult();
        }
    }

    /**
     * Walk results are ignored; no walk query is ever issued.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    protected void onResume() {
        // These lifecycle overrides forward to MapView only once it exists; initMap creates it
        // during onCreate.
        super.onResume();
        //同步MapView生命周期
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //同步MapView生命周期
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存MapView状态
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //同步MapView生命周期
        if (mapView != null)
            mapView.onDestroy();
    }

    /**
     * 显示进度框并发起路径规划
     */
    public void searchDriveRoute(LatLonPoint startPoint,LatLonPoint endPoint,List<LatLonPoint> routePoints) {

        // Shows the loading dialog that onDriveRouteSearched hides when the answer arrives.
        showLoadingRes(R.string.search_route_line);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // Only routeType 2 issues a query; routeType 1 and 3 start no search.
        if (routeType == 1) {// 公交路径规划
        } else if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, routeStrategy, routePoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == 3) {// 步行路径规划
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击司机标记时显示信息窗
        if (aMap != null && marker.equals(driverMarker)) {
            marker.showInfoWindow();
        }
        // Returning true consumes the click for every marker, not just driverMarker.
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter methods inflate the same custom layout and call initInfoWindow, so each
        // call also starts a reverse geocode.
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        initInfoWindow(infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        initInfoWindow(infoContent);
        return infoContent;
    }
    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map hides only driverMarker's info window.
        if (driverMarker != null) {
            driverMarker.hideInfoWindow();
        }
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed or empty geocode result leaves the label unchanged.
        if (rCode != 0 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        city = regeocodeResult.getRegeocodeAddress().getCity();
        // Writes into the tv_phone view from the most recent initInfoWindow call.
        phoneView.setText(city + ""); //显示司机所在城市
    }

    /**
     * Forward geocoding is never requested, so this callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
