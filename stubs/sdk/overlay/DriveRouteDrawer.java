// Stands in for the AMap SDK (map rendering): the overlay helper that draws a drive route (start and end markers and the line).
package overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteDrawer extends MarkerOverlay {
    private final DrivePath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private Polyline polyline;

    public DriveRouteDrawer(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context, map);
        this.path = path;
        this.start = start;
        this.end = end;
    }

    @Override
    protected List<MarkerOptions> getMarkerOptions() {
        List<MarkerOptions> list = new ArrayList<>();
        list.add(new MarkerOptions().position(toLatLng(start)).title("起点"));
        list.add(new MarkerOptions().position(toLatLng(end)).title("终点"));
        return list;
    }

    @Override
    protected List<LatLng> getSpanPoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(start));
        for (LatLonPoint point : path.getPolyline()) {
            points.add(toLatLng(point));
        }
        points.add(toLatLng(end));
        return points;
    }

    @Override
    public void addToMap() {
        super.addToMap();
        PolylineOptions options = new PolylineOptions();
        for (LatLonPoint point : path.getPolyline()) {
            options.add(toLatLng(point));
        }
        polyline = map.addPolyline(options);
    }

    @Override
    public void removeFromMap() {
        super.removeFromMap();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
