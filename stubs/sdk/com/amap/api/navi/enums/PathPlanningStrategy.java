// Stands in for the AMap SDK (navigation): route planning strategies.
package com.amap.api.navi.enums;

/**
 * Only this one constant here; the SDK's class defines many more strategies.
 */
public class PathPlanningStrategy {
    public static final int DRIVING_DEFAULT = 0;
}
