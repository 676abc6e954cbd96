// Stands in for the AMap SDK (navigation): buttons of the navigation view (the stand-in view has none to press).
package com.amap.api.navi;

/**
 * Only two callbacks here; the SDK's listener declares many more, such as onNaviSetting.
 */
public interface AMapNaviViewListener {
    void onNaviCancel();

    boolean onNaviBackClick();
}
