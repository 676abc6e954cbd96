/*
 * Serializable pair of driver_licence_num and name strings, with plain getters and setters; both
 * start null.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class DriverLicence implements Serializable {


    private String driver_licence_num;
    private String name;

    public String getDriver_licence_num() {
        return driver_licence_num;
    }

    public void setDriver_licence_num(String driver_licence_num) {
        this.driver_licence_num = driver_licence_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
