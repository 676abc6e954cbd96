/*
 * Wraps one server reply for callers: either a Volley error, or the status fields taken from a
 * parsed response, plus an optional key and object for caching alongside it.
 */
package com.alvotia.suso56.model;

import com.android.volley.VolleyError;

/**
 * 服务器响应结果
 */
public class HttpResponseResult extends AbsServerResponse {
    private String urlConstant;//缓存KEY（地址）
    private Object targe;//要缓存对象
    private VolleyError volleyError;//获取数据异常时返回对象

    public HttpResponseResult(VolleyError volleyErr) {
        this.volleyError = volleyErr;
    }

    public Object getTarge() {
        return targe;
    }

    /**
     * 设置要缓存对象
     *
     * @param targe
     */
    public void setTarge(Object targe) {
        this.targe = targe;
    }

    public String getUrlConstant() {
        return urlConstant;
    }

    /*
    设置URL 主要用于缓存KEY
     */
    public void setUrlConstant(String urlConstant) {
        this.urlConstant = urlConstant;
    }

    /**
     * Copies the four inherited fields by plain assignment, so any objects they refer to are
     * shared with the source response; volleyError stays null on this path.
     */
    public HttpResponseResult(AbsServerResponse response) {
        this.resultcode = response.resultcode;
        this.reason = response.reason;
        this.time = response.time;
        this.map = response.map;
    }
}
