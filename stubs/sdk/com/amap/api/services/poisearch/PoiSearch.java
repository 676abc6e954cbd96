// Stands in for the AMap SDK (search): POI search over the places data.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlacesData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /**
     * The code the app's callbacks take as success.
     */
    static final int CODE_SUCCESS = 0;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        /**
         * query: words looked for in name, address or type; category: a type such as 加油站;
         * city: a city or province name, empty for all.
         */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        /**
         * Pages count from 0, as in the SDK whose success code is 0.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * With a bound the search looks within its circle, whatever the query's city.
     */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> hits = new ArrayList<>();
        for (PoiItem item : PlacesData.all()) {
            if (!contains(item, query.getQueryString()) || !contains(item, query.getCategory())) {
                continue;
            }
            if (bound != null) {
                double d = PlacesData.distance(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(),
                        item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                if (d > bound.getRange()) {
                    continue;
                }
                item.setDistance((int) Math.round(d));
            } else if (!inCity(item, query.getCity())) {
                continue;
            }
            hits.add(item);
        }
        if (bound != null && bound.isDistanceSort()) {
            Collections.sort(hits, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(hits.size(), Math.max(0, query.getPageNum()) * size);
        int to = Math.min(hits.size(), from + size);
        final PoiResult result = new PoiResult(query, new ArrayList<>(hits.subList(from, to)),
                (hits.size() + size - 1) / size);
        final OnPoiSearchListener target = listener;
        // Filtering, sorting and paging above all run on the calling thread, and only the callback
        // is posted to the main looper; the SDK does its search off the calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * A case-sensitive substring test on name, address and type, where the SDK matches keywords on
     * its server; a null or empty word matches every place.
     */
    private static boolean contains(PoiItem item, String word) {
        return word == null || word.isEmpty() || item.getTitle().contains(word)
                || item.getSnippet().contains(word) || item.getTypeDes().contains(word);
    }

    /**
     * A prefix test on the city or province name after dropping one trailing 市, so 广州市 matches any
     * city starting with 广州; the SDK also takes city and area codes.
     */
    private static boolean inCity(PoiItem item, String city) {
        if (city == null || city.isEmpty()) {
            return true;
        }
        String name = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return item.getCityName().startsWith(name) || item.getProvinceName().startsWith(name);
    }
}
