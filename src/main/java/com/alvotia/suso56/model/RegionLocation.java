/*
 * Read-only, Serializable route end made of three nested Region entries, each a read-only id and
 * name.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * One end of a route as province, city and area. A level that is not given has region_id 0.
 */
public class RegionLocation implements Serializable {

    /**
     * A level object can itself be null if never filled, which is separate from the region_id 0
     * case, so both need checking.
     */
    private Region province;
    private Region city;
    private Region area;

    public Region getProvince() {
        return province;
    }

    public Region getCity() {
        return city;
    }

    public Region getArea() {
        return area;
    }

    public static class Region implements Serializable {

        private long region_id;
        private String region_name;

        public long getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
