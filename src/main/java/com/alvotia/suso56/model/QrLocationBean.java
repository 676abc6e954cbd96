/*
 * Holds the data carried by a QR code: company, product, three flow quantities, a timestamp, the
 * user's name and mobile, and an address with a coordinate pair. It is a plain Serializable bean
 * whose setters store values unchecked and whose getters return them as is, so nulls and zeros
 * pass straight through.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * 二维码对应的实体类
 */
public class QrLocationBean implements Serializable {
    /**
     * Spelled campany in the field, its accessors and toString alike, so any code matching by name
     * must use that spelling.
     */
    private String campany;
    private String product_name;//产品名称
    /**
     * Volume, weight and number are kept as text, so no parsing or rounding happens here; callers
     * doing arithmetic must parse them and handle null or malformed values.
     */
    private String flow_volume;
    private String flow_weight;
    private String flow_number;
    private long flow_time;//时间戳
    private String user_name;
    private String user_mobile;
    private String address;//地址
    /**
     * Both coordinates default to 0.0, so a bean whose location was never set reads as the point
     * 0,0 rather than as missing.
     */
    private double map_j;//经度
    private double map_w;//纬度

    public String getCampany() {
        return campany;
    }

    public void setCampany(String campany) {
        this.campany = campany;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getFlow_volume() {
        return flow_volume;
    }

    public void setFlow_volume(String flow_volume) {
        this.flow_volume = flow_volume;
    }

    public String getFlow_weight() {
        return flow_weight;
    }

    public void setFlow_weight(String flow_weight) {
        this.flow_weight = flow_weight;
    }

    public String getFlow_number() {
        return flow_number;
    }

    public void setFlow_number(String flow_number) {
        this.flow_number = flow_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getMap_j() {
        return map_j;
    }

    public void setMap_j(double map_j) {
        this.map_j = map_j;
    }

    public double getMap_w() {
        return map_w;
    }

    public void setMap_w(double map_w) {
        this.map_w = map_w;
    }

    public long getFlow_time() {
        return flow_time;
    }

    public void setFlow_time(long flow_time) {
        this.flow_time = flow_time;
    }

    @Override
    public String toString() {
        // Lists every field and quotes the strings, so a null string prints as campany='null', and
        // user_mobile and address appear in full.
        return "QrLocationBean{" +
                "campany='" + campany + '\'' +
                ", product_name='" + product_name + '\'' +
                ", flow_volume='" + flow_volume + '\'' +
                ", flow_weight='" + flow_weight + '\'' +
                ", flow_number='" + flow_number + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                ", address='" + address + '\'' +
                ", map_j=" + map_j +
                ", map_w=" + map_w +
                ", flow_time=" + flow_time +
                '}';
    }
}
