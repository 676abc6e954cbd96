// Stands in for the AMap SDK (navigation): navigation engine callbacks, all on the main looper.
package com.amap.api.navi;

public interface AMapNaviListener {
    /**
     * The engine is ready; reported after the listener is added.
     */
    void onInitNaviSuccess();

    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);

    void onStartNavi(int naviMode);
}
