/*
 * Adds to Goods the long ids of the goods start and end plus an int status; all three read 0 until
 * their setters run.
 */
package com.alvotia.suso56.model;

public class ShipperTrade extends Goods {
    private long goods_end_id;
    private long goods_start_id;

    private int status;

    public long getGoods_end_id() {
        return goods_end_id;
    }

    public void setGoods_end_id(long goods_end_id) {
        this.goods_end_id = goods_end_id;
    }

    public long getGoods_start_id() {
        return goods_start_id;
    }

    public void setGoods_start_id(long goods_start_id) {
        this.goods_start_id = goods_start_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
