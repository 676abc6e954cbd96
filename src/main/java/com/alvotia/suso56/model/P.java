/*
 * Mutable long id and name, with a getter and setter each. One type serves every level, so nothing
 * in it records the level.
 */
package com.alvotia.suso56.model;

/**
 * A row of the area picker: a province, city or area id and name.
 */
public class P {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
