/*
 * Mutable, Serializable pair with a getter and setter each for the int id and the name; a new
 * instance holds 0 and null.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A car model (style) choice: id is the value sent to the server, name the label shown.
 */
public class CarModels implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
