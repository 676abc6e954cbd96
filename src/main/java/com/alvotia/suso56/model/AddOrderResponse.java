/*
 * Read-only holder of a new order's id; no code here sets it, so it defaults to 0.
 */
package com.alvotia.suso56.model;

/**
 * Result of creating an order: the new order id.
 */
public class AddOrderResponse {

    private long id;

    public long getId() {
        return id;
    }
}
