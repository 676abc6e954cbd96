// Stands in for the AMap SDK (map rendering): the overlay helper that shows search results as markers.
package overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiMarkerOverlay extends MarkerOverlay {
    private final List<PoiItem> pois;

    /**
     * type is the search category (1 hotel ... 5 garage), which picks the marker icon; the
     * stand-in map draws no icons.
     */
    public PoiMarkerOverlay(Context context, AMap map, List<PoiItem> pois, int type) {
        super(context, map);
        this.pois = pois;
    }

    @Override
    protected List<MarkerOptions> getMarkerOptions() {
        List<MarkerOptions> list = new ArrayList<>();
        for (PoiItem poi : pois) {
            list.add(new MarkerOptions()
                    .position(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet()));
        }
        return list;
    }
}
