/*
 * Package-level holder for map route overlays; DriveRouteDrawer forwards its arguments to
 * overlay.DriveRouteDrawer and adds no behaviour.
 */
package com.alvotia.suso56.ui;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

/**
 * 地图上的路线覆盖物
 */
class RouteOverlays {

    /**
     * 驾车路线：起终点标记与路线，绘制方式同 overlay.DriveRouteDrawer
     */
    static class DriveRouteDrawer extends overlay.DriveRouteDrawer {

        /**
         * The map to draw on, the DrivePath and the start and end points all go to the parent
         * unchanged.
         */
        DriveRouteDrawer(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
            super(context, map, path, start, end);
        }
    }
}
