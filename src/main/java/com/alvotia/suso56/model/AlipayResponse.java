/*
 * Serializable holder for a reply that carries one pay_str string.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class AlipayResponse implements Serializable {

    private String pay_str;

    public String getPay_str() {
        return pay_str;
    }

    public void setPay_str(String pay_str) {
        this.pay_str = pay_str;
    }

}
