/*
 * Serializable chat location made of map_j, map_w and address, filled through the three-argument
 * constructor or through the setters.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class ChatAddrBean implements Serializable {

    private double map_j;
    private double map_w;
    private String address;

    /**
     * This constructor leaves map_j and map_w at 0.0 and address null, for callers that fill the
     * fields via setters.
     */
    public ChatAddrBean() {
    }

    public ChatAddrBean(double map_j, double map_w, String address) {
        this.map_j = map_j;
        this.map_w = map_w;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Prints all three fields, with address in quotes.
     */
    @Override
    public String toString() {
        return "ChatAddrBean{" +
                "map_j=" + map_j +
                ", map_w=" + map_w +
                ", address='" + address + '\'' +
                '}';
    }
}
