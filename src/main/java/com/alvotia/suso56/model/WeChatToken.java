/*
 * Holds the fields of a WeChat OAuth token reply with getters only, each field named exactly after
 * the reply's JSON key, such as access_token or openid.
 */
package com.alvotia.suso56.model;

/**
 * WeChat OAuth access token answer.
 */
public class WeChatToken {

    private String access_token;
    /**
     * Number of seconds the access token stays valid, counted from when the reply was issued.
     */
    private long expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }
}
