/*
 * Read-only int id and name of a city; unlike most models here it is not Serializable.
 */
package com.alvotia.suso56.model;

/**
 * A frequently used city.
 */
public class OftenCity {

    private int cityid;
    private String cityname;

    public int getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }
}
