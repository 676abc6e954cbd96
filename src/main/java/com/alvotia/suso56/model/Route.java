/*
 * Describes a route as a start and an end RegionLocation, a long id and an int goods count, stored
 * and returned unchecked.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class Route implements Serializable {

    /**
     * Serializing a Route also serializes both non-null ends, so RegionLocation must be
     * Serializable; until set, each end is null.
     */
    private RegionLocation goods_end;

    private RegionLocation goods_start;

    private long id;

    private int goods_num;

    public RegionLocation getGoods_end() {
        return goods_end;
    }

    public void setGoods_end(RegionLocation goods_end) {
        this.goods_end = goods_end;
    }

    public RegionLocation getGoods_start() {
        return goods_start;
    }

    public void setGoods_start(RegionLocation goods_start) {
        this.goods_start = goods_start;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }
}
