/*
 * Adds a typed result payload to the fields of WxServerResponse.
 */
package com.alvotia.suso56.model;

public class BaseWxServerResponse<T> extends WxServerResponse {
    public T result;
}
