// Stands in for the AMap SDK (search): drive routes as straight lines through the given points.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlacesData;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    /**
     * The code the app's callbacks take as success.
     */
    static final int CODE_SUCCESS = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        /**
         * Kept only for getMode and never used in routing here, while the SDK's strategy changes
         * the route it plans.
         */
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /**
         * mode: the driving strategy; passedByPoints: points to pass on the way (may be null);
         * the areas and the road to avoid do not change a straight line.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers one path from start through the passed-by points to the target; its distance is
     * the sum of the straight legs.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo fromAndTo = query.getFromAndTo();
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        if (query.getPassedByPoints() != null) {
            points.addAll(query.getPassedByPoints());
        }
        points.add(fromAndTo.getTo());
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            distance += PlacesData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        List<DrivePath> paths = new ArrayList<>();
        // Always exactly one path, where the SDK can answer several for multi-route strategies.
        paths.add(new DrivePath((float) distance, points));
        final DriveRouteResult result = new DriveRouteResult(fromAndTo.getFrom(), fromAndTo.getTo(), paths);
        final OnRouteSearchListener target = listener;
        // The whole route is built on the calling thread, and only the callback is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onDriveRouteSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
