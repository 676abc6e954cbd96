/*
 * Adds a typed result payload to the common response fields.
 */
package com.alvotia.suso56.model;

public class BaseServerResponse<T> extends AbsServerResponse {
    public T result;
}
