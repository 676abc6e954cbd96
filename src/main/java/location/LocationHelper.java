/*
 * Looks up the address of a map point asynchronously and reports it to a callback in one of three
 * ways: the search failed with a code, it found a formatted address, or it found none. One shared
 * instance holds the application context. Each regeocode call builds its own GeocodeSearch and
 * listener, so calls in flight never share a listener.
 */
package location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Reverse geocoding over the map SDK's GeocodeSearch: turns a point into its address and tells
 * the callback whether an address was found, none was, or the search failed.
 */
public class LocationHelper {

    /** The search radius around the point, in metres. */
    private static final float RADIUS = 200;
    /** The result code GeocodeSearch reports for a search that ran. */
    private static final int CODE_SUCCESS = 0;

    private static LocationHelper instance;

    private final Context context;

    private LocationHelper(Context context) {
        // Holding the application context keeps the shared instance from keeping an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public void regeocode(LatLonPoint point, final RegeocodeCallback callback) {
        GeocodeSearch search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Any nonzero code goes to onRegeocodeError without the result being looked at.
                if (rCode != CODE_SUCCESS) {
                    callback.onRegeocodeError(rCode);
                } else if (result != null && result.getRegeocodeAddress() != null
                        && !TextUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())) {
                    callback.onRegeocodeResult(result);
                } else {
                    // Reached when the result, its address or the formatted address is null or
                    // empty; the result passed may itself be null.
                    callback.onRegeocodeEmpty(result);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // Searches within 200 m of the point, with the point read as GeocodeSearch.AMAP
        // coordinates; the listener is called once the search ends.
        search.getFromLocationAsyn(new RegeocodeQuery(point, RADIUS, GeocodeSearch.AMAP));
    }

    public interface RegeocodeCallback {
        void onRegeocodeResult(RegeocodeResult result);

        void onRegeocodeEmpty(RegeocodeResult result);

        void onRegeocodeError(int errorCode);
    }
}
