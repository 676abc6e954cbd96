/*
 * Mutable, Serializable filter group: an id and name, its CarStyle options and its own select
 * flag, each with a getter and setter.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A car filter group (length, style or load) with its options.
 * select holds 1 for selected and 0 for unselected.
 */
public class CarBean implements Serializable {

    private int id;
    private String name;
    /**
     * The same array is stored and returned, so changing an option's select through getCarStyles()
     * changes this group's options too.
     */
    private CarStyle[] carStyles;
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

    public CarStyle[] getCarStyles() {
        return carStyles;
    }

    public void setCarStyles(CarStyle[] carStyles) {
        this.carStyles = carStyles;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Only 1 counts as selected.
     */
    public boolean isSelected() {
        return select == 1;
    }
}
