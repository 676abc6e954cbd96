/*
 * Read-only, Serializable record of a car and its owner's contact fields. Apart from the ids and
 * style, every value, distance included, is text kept as received.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A car near a position, or one of the user's usual cars. style indexes models_style_without_limit,
 * 0 meaning no limit.
 */
public class CarNear implements Serializable {

    private long id;
    private long user_id;
    private String name;
    private String mobile;
    private String head_pic;
    private String plate_number;
    private String length;
    private String weight;
    /**
     * An int index: 2 picks entry 2 of that array, and the default 0 means no limit, so an
     * unfilled instance reads as no limit.
     */
    private int style;
    private String distance;

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getLength() {
        return length;
    }

    public String getWeight() {
        return weight;
    }

    public int getStyle() {
        return style;
    }

    public String getDistance() {
        return distance;
    }
}
