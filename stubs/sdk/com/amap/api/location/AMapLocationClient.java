// Stands in for the AMap SDK (location): reports the position set by suso56.location, on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlacesData;
import com.amap.api.services.core.PoiItem;

/**
 * The position is the system property suso56.location, "lat,lng" (default 39.908692,116.397477,
 * Beijing); the address is that of the nearest place in the places data.
 */
public class AMapLocationClient {
    public static final String LOCATION_SETTING = "suso56.location";
    private static final String DEFAULT_LOCATION = "39.908692,116.397477";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        // The position is read from the suso56.location property on each report, not from GPS or
        // the network as in the SDK, so a changed property shows at the next interval.
        String[] latLng = System.getProperty(LOCATION_SETTING, DEFAULT_LOCATION).split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            PoiItem place = PlacesData.nearest(location.getLatitude(), location.getLongitude());
            location.setAddress(place.getProvinceName(), place.getCityName(), place.getAdName(),
                    PlacesData.formatAddress(place));
        }
        return location;
    }
}
