/*
 * Mutable payment row with a setter for every field. isSelected is an int with no boolean helper,
 * so callers compare getIsSelected() with 1 themselves.
 */
package com.alvotia.suso56.model;

/**
 * A payment choice: payId 1 balance, 2 Alipay, 3 WeChat, 4 UnionPay; isSelected 1 or 0.
 */
public class PayMethod {

    private int payId;
    private String title;
    private String info;
    /**
     * Defaults to 0, so a new row starts unselected.
     */
    private int isSelected;

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
