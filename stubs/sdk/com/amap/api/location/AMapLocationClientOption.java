// Stands in for the AMap SDK (location): how a location client reports.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean needAddress = true;
    private long interval = 2000;

    /**
     * Every mode gives the same fix here.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * Ignored here, unlike the SDK, where GPS is tried first.
     */
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Milliseconds between fixes.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
