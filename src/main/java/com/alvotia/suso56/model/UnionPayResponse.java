/*
 * Carries a single transaction number that has no setter, so it is only read through getTn.
 */
package com.alvotia.suso56.model;

/**
 * A UnionPay order: tn is the transaction number handed to the payment control.
 */
public class UnionPayResponse {

    private String tn;

    public String getTn() {
        return tn;
    }
}
