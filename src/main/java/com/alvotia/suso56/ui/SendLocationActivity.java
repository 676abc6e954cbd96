/*
 * Shows the device's current position on an AMap map view and writes its address under the map.
 * onCreate binds the views, passes the saved state to the map view, then configures and starts a
 * location client that reports back through onLocationChanged. Each successful fix is stored in
 * location, moves the camera there at zoom 15, updates the address text and adds a marker. The
 * lifecycle callbacks forward to the map view, and onDestroy also stops and destroys the location
 * client. sendLocation hands a chat message and this activity to a background thread.
 */
package com.alvotia.suso56.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ChatBean;
import com.alvotia.view.TopBar;

import java.io.OutputStream;
import java.util.Locale;

public class SendLocationActivity extends AppBaseActivity implements AMapLocationListener {

    private TopBar topBar;

    private MapView mapView;

    private AMap aMap;

    private TextView addressView;

    /**
     * Holds the last successful fix and stays null until the first fix with error code 0 arrives.
     * It is package-private, so other classes in this package can read it.
     */
    AMapLocation location;

    private MarkerOptions markerOptions;

    /**
     * Chat message passed in under the "msg" extra; it is null if the starting intent carried
     * none.
     */
    private ChatBean chatBean;

    OutputStream outputStream = null;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    //默认的定位参数
    private static final String INTERVAL = "1000000";// ms

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_location);
        initViews();
        initMap(savedInstanceState);
    }

    private void initViews() {
        // getSerializableExtra returns null when there is no "msg" extra; the cast then yields
        // null rather than failing.
        chatBean = (ChatBean) getIntent().getSerializableExtra("msg");
        topBar = (TopBar) findViewById(R.id.topBar);
        mapView = (MapView) findViewById(R.id.map);
        addressView = (TextView) findViewById(R.id.tv_addr);
        topBar.setTopbarListener(new SendLocationTopBarListener(this));
    }

    private void initMap(Bundle savedInstanceState){
        // Passes the saved bundle so the map view can restore its own state; getMap is called only
        // after this.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
        aMap = mapView.getMap();
        // The client must be built and given its listener before startLocating hands it the
        // options, because locationClient stays null until initLocation runs.
        initLocation(this);
        startLocating();
    }

    /**
     * 初始化定位
     *
     * @param context
     */
    private void initLocation(Context context) {
        //初始化定位
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位参数
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);
        // INTERVAL is a constant non-empty string, so this branch always runs and sets 1000000 ms
        // (1000 seconds) between fixes.
        if (!TextUtils.isEmpty(INTERVAL)) {
            locationOption.setInterval(Long.valueOf(INTERVAL));
        }
    }


    /**
     * 开始定位
     *
     */
    private void startLocating() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null callbacks are ignored. Error code 0 is success; any other code shows a toast and
        // logs the code and info, leaving the map and the stored location unchanged.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                this.location = location;
                //定位成功回调信息，设置相关消息
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude())));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                addressView.setText(location.getAddress());
                // A new marker is added on every successful fix, and the map keeps the markers
                // already added.
                addMarker(location.getLatitude(),location.getLongitude());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                showToast("定位失败" + location.getErrorInfo());
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    /**
     * Builds a flat, draggable marker with the default icon at hue 0 and adds it to the map.
     * markerOptions is replaced on each call, so it keeps only the latest options.
     */
    private void addMarker(double latitude, double longitude) {
        markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude,longitude));
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0));
        markerOptions.setFlat(true);
        markerOptions.draggable(true);
        aMap.addMarker(markerOptions);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes after the activity does, following the activity's own lifecycle.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The map view pauses after the activity, the same order as onResume.
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates before destroying the client. The client is non-null here because
        // onCreate always builds it through initMap.
        mapView.onDestroy();
        //停止定位
        locationClient.stopLocation();
        //销毁定位客户端。
        locationClient.onDestroy();
        // Sets the JVM default locale for the whole process, not only for this screen, when this
        // activity is destroyed.
        Locale.setDefault(new Locale("zh-CN"));
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its state into the same bundle that onCreate later passes back to
        // it.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Starts a new thread on each call with this activity and the given message; nothing here
     * waits for the thread or keeps a reference to it.
     */
    public void sendLocation(ChatBean bean) {
        new SendLocationThread(this,bean).start();
    }
}
