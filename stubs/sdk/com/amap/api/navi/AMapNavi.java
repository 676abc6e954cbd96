// Stands in for the AMap SDK (navigation): a navigation engine that plans at once and reports on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    /**
     * Error code of onCalculateRouteFailure when no destination is given.
     */
    private static final int ERROR_END_POINT = 6;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * The stand-in position (suso56.location) is always known.
     */
    public boolean isGpsReady() {
        return true;
    }

    /**
     * Plans from the current position to the destinations. Returns false, and reports a failure,
     * when there is no destination.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        // No route is planned: any non-empty destination list without null succeeds, unlike the
        // SDK, which plans a route and can fail on points it cannot reach.
        final boolean valid = to != null && !to.isEmpty() && !to.contains(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    if (valid) {
                        listener.onCalculateRouteSuccess();
                    } else {
                        listener.onCalculateRouteFailure(ERROR_END_POINT);
                    }
                }
            }
        });
        return valid;
    }

    /**
     * Plans from the given start.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        return calculateDriveRoute(to, wayPoints, strategy);
    }

    public boolean startNavi(final int mode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    // Only onStartNavi is reported; no guidance or position updates follow,
                    // whereas the SDK then keeps reporting the trip.
                    listener.onStartNavi(mode);
                }
            }
        });
        return true;
    }

    public void stopNavi() {
    }

    public void destroy() {
        listeners.clear();
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
