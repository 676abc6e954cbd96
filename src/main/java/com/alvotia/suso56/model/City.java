/*
 * Serializable city with an id, a name, an array of child areas and an int select flag.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class City implements Serializable {

    private long city_id;
    private String city_name;
    /**
     * The getter and setter hand over the same array reference, so changes to the array are seen
     * through every holder.
     */
    private Area[] child;
    private int select;

    public long getCity_id() {
        return city_id;
    }

    public void setCity_id(long city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Area[] getChild() {
        return child;
    }

    public void setChild(Area[] child) {
        this.child = child;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Only 1 counts as selected and only 0 as unselected, so any other value makes both methods
     * return false.
     */
    public boolean isSelected() {
        return select == 1;
    }
    public boolean unSelected() {
        return select == 0;
    }
}
