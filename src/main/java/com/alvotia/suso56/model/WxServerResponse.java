/*
 * Holds an error code, an error message and a hint list as public mutable fields.
 */
package com.alvotia.suso56.model;

/**
 * 微信服务端响应
 */
public class WxServerResponse {

    public String errcode;
    public String errmsg;
    public String[] hints;
}
