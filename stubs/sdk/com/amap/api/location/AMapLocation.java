// Stands in for the AMap SDK (location): a position fix with its address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * Always 0 and "success" here, since no fix ever fails.
     */
    private int errorCode = 0;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * 0 for a good fix.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Empty unless the option asked for the address.
     */
    public String getAddress() {
        return address;
    }

    void setAddress(String province, String city, String district, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }
}
