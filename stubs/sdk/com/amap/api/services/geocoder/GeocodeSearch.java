// Stands in for the AMap SDK (search): reverse geocoding to the nearest place of the places data.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlacesData;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /**
     * The code the app's callbacks take as success.
     */
    static final int CODE_SUCCESS = 0;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers with the city, province, district and address of the place nearest the query's
     * point (the radius only bounds nearby POIs in the SDK and is not used here).
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        PoiItem place = PlacesData.nearest(point.getLatitude(), point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(place.getProvinceName(),
                place.getCityName(), place.getAdName(), PlacesData.formatAddress(place)));
        final OnGeocodeSearchListener target = listener;
        // The lookup above runs on the calling thread, and only the callback is posted to the main
        // looper; the SDK does its search off the calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
