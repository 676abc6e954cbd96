// Stands in for the AMap SDK (map rendering): the overlay helper that puts a set of markers on the map.
package overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class MarkerOverlay {
    protected final Context context;
    protected final AMap map;
    private final List<Marker> markers = new ArrayList<>();

    protected MarkerOverlay(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * The markers this overlay shows.
     */
    protected abstract List<MarkerOptions> getMarkerOptions();

    /**
     * The points the camera must take in, by default those of the markers.
     */
    protected List<LatLng> getSpanPoints() {
        List<LatLng> points = new ArrayList<>();
        for (MarkerOptions options : getMarkerOptions()) {
            points.add(options.getPosition());
        }
        return points;
    }

    public void addToMap() {
        for (MarkerOptions options : getMarkerOptions()) {
            markers.add(map.addMarker(options));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Moves the camera so that the whole overlay is in view.
     */
    public void zoomToSpan() {
        List<LatLng> points = getSpanPoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
