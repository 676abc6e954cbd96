/*
 * Read-only, Serializable province name with an array of nested City entries, each a read-only
 * name and code pair.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A province of the traffic-violation lookup with its cities. A city's city_code is the "city"
 * value the violation query sends.
 */
public class JuheProvince implements Serializable {

    private String province;
    /**
     * Never initialised, so it is null when absent; check it before looping.
     */
    private City[] citys;

    public String getProvince() {
        return province;
    }

    public City[] getCitys() {
        return citys;
    }

    public static class City implements Serializable {

        private String city_name;
        /**
         * Text passed on as is, not a number.
         */
        private String city_code;

        public String getCity_name() {
            return city_name;
        }

        public String getCity_code() {
            return city_code;
        }
    }
}
