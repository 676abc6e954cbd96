/*
 * Collects the payment data, the result string and the signature through three setters; there are
 * no getters, so the fields are only written here.
 */
package com.alvotia.suso56.model;

/**
 * UnionPay's signed payment result, sent back to the server for checking.
 */
public class UnionSign {

    private String data;
    private String pay_result;
    private String sign;

    public void setData(String data) {
        this.data = data;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
