// Stands in for the AMap SDK (search): the places data that search, reverse geocoding and location answer from.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in internal. Reads /amap/places.json from the class path once: a JSON array of
 * {id, name, type, province, city, district, address, lat, lng}.
 */
public final class PlacesData {
    private static final String FILE = "/amap/places.json";
    private static final double EARTH_RADIUS = 6371008.8; // 地球平均半径，米
    private static JSONArray places;

    private PlacesData() {
    }

    /**
     * Every place, as new items (callers may set their distance).
     */
    public static List<PoiItem> all() {
        JSONArray array = load();
        List<PoiItem> items = new ArrayList<>(array.length());
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem item = new PoiItem(new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                        o.getString("name"), o.getString("address"));
                item.setTypeDes(o.getString("type"));
                item.setProvinceName(o.getString("province"));
                item.setCityName(o.getString("city"));
                item.setAdName(o.getString("district"));
                items.add(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad entry in " + FILE, e);
        }
        return items;
    }

    /**
     * The place closest to the point.
     */
    public static PoiItem nearest(double latitude, double longitude) {
        PoiItem best = null;
        double bestDistance = Double.MAX_VALUE;
        for (PoiItem item : all()) {
            double d = distance(latitude, longitude, item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude());
            if (d < bestDistance) {
                bestDistance = d;
                best = item;
            }
        }
        return best;
    }

    /**
     * Province, city (when it is not the province), district and street, e.g. "广东省广州市海珠区阅江西路222号".
     */
    public static String formatAddress(PoiItem item) {
        String city = item.getCityName().equals(item.getProvinceName()) ? "" : item.getCityName();
        return item.getProvinceName() + city + item.getAdName() + item.getSnippet();
    }

    /**
     * Great-circle (haversine) distance in metres.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static synchronized JSONArray load() {
        if (places == null) {
            try (InputStream in = PlacesData.class.getResourceAsStream(FILE)) {
                if (in == null) {
                    throw new IllegalStateException(FILE + " is not on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                places = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read " + FILE, e);
            }
        }
        return places;
    }
}
