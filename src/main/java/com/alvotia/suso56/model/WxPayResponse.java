/*
 * Holds, with getters only, the values a WeChat Pay app request needs: app id, partner id, prepay
 * id, nonce, timestamp, package and sign.
 */
package com.alvotia.suso56.model;

/**
 * A WeChat Pay order as the server signs it; timestamp is in seconds.
 */
public class WxPayResponse {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * Holds the request's package value; package is a reserved word in Java, so it cannot be the
     * field name.
     */
    private String package_str;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getSign() {
        return sign;
    }
}
