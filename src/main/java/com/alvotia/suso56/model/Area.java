/*
 * Serializable area id and name, both read-only, plus a selection flag that is the only field with
 * a setter.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A county or district of a city.
 * select holds 1 for selected and 0 for unselected.
 */
public class Area implements Serializable {

    private long area_id;
    private String area_name;
    private int select;

    public long getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Only the exact value 1 counts; the default 0 and any other value read as unselected.
     */
    public boolean isSelected() {
        return select == 1;
    }
}
