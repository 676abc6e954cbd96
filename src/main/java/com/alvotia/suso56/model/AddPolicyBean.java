/*
 * Serializable holder for one rateArr string, stored as given with no parsing and printed by
 * toString.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class AddPolicyBean implements Serializable {

    private String rateArr;

    public String getRateArr() {
        return rateArr;
    }

    public void setRateArr(String rateArr) {
        this.rateArr = rateArr;
    }

    @Override
    public String toString() {
        return "AddPolicyBean{" +
                "rateArr='" + rateArr + '\'' +
                '}';
    }
}
