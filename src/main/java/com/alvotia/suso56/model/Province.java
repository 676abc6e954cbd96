/*
 * Province entry for caching: id, name, an array of City children and a selection marker; getKey
 * returns the same fixed key for every instance.
 */
package com.alvotia.suso56.model;

import app.cache.CacheEntry;

import java.io.Serializable;

public class Province implements CacheEntry<String>,Serializable{
    private long province_id;
    private String province_name;
    private City[] child;
    private int select = 0;

    public long getProvince_id() {
        return province_id;
    }

    public void setProvince_id(long province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public City[] getChild() {
        return child;
    }

    public void setChild(City[] child) {
        this.child = child;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * select starts at 0; isSelected tests 1 and unSelected tests 0, so any other value makes both
     * false.
     */
    public boolean isSelected() {
        return select == 1;
    }
    public boolean unSelected() {
        return select == 0;
    }

    @Override
    public String getKey() {
        return "province";
    }
}
