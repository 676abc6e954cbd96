/*
 * Mutable, Serializable filter option with an int id, a name and a select flag, each with a getter
 * and setter; CarBean holds an array of these.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * One option of a car filter group (a length, a style or a load).
 * select holds 1 for selected and 0 for unselected.
 */
public class CarStyle implements Serializable {

    private int id;
    private String name;
    private int select;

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

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Only the value 1 counts; the default 0 and any other value read as unselected.
     */
    public boolean isSelected() {
        return select == 1;
    }
}
