/*
 * Keeps the latest device location for the rest of the app. An AMap client set to high accuracy
 * with addresses reports a fix every minute. Each good fix becomes a LocationInfo that is saved
 * and put on CustomApplication. Failed fixes are dropped, and destroying the service stops and
 * releases the client.
 */
package com.alvotia.suso56.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.model.LocationInfo;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 后台定位服务：启动页启动，被杀后由推送消息重新拉起。每分钟定位一次，
 * 最新位置放在 CustomApplication 里并保存，供发货、找车等界面使用。
 */
public class LocationService extends Service implements AMapLocationListener {
    /**
     * Sixty seconds in milliseconds: 60 × 1000 = 60000.
     */
    private static final long LOCATION_INTERVAL = 60 * 1000;
    /**
     * Created in onCreate and released in onDestroy; it is null only if creation did not happen.
     */
    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Needed so getAddress and getCity on each fix carry values.
        option.setNeedAddress(true);
        option.setInterval(LOCATION_INTERVAL);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        // Starts periodic fixes at LOCATION_INTERVAL; each one arrives in onLocationChanged.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // 定位失败时保留上一次的位置
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        // Latitude, longitude, address and city are copied; the other fix fields are not kept.
        LocationInfo info = new LocationInfo();
        info.setLatitude(location.getLatitude());
        info.setLongitude(location.getLongitude());
        info.setAddress(location.getAddress());
        info.setCity(location.getCity());
        // Saved before it is published, so the stored copy and the in-memory one are the same fix.
        info.save(this);
        CustomApplication.getInstance().setLocation(info);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service runs only when started.
        return null;
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            // Stops updates before releasing the client.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
