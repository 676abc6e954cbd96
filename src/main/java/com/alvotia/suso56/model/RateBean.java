/*
 * Holds one list of strings behind the raw-typed getRateArr and setRateArr; the JsonElement field
 * is transient, so Java serialization leaves it out.
 */
package com.alvotia.suso56.model;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

public class RateBean implements Serializable {

    private List<String> rateArr1;
    private transient JsonElement rateArr2;

    public List getRateArr() {
        return rateArr1;
    }

    public void setRateArr(List rateArr) {
        this.rateArr1 = rateArr;
    }
}
