/*
 * A CarSource with added status, car_start_id and car_end_id. Its order_id accessors override
 * those of CarSource and work directly on the inherited order_id field.
 */
package com.alvotia.suso56.model;

public class DriverTrade extends CarSource {

    private int status;
    private long car_end_id;
    private long car_start_id;

    public long getCar_end_id() {
        return car_end_id;
    }

    public void setCar_end_id(long car_end_id) {
        this.car_end_id = car_end_id;
    }

    public long getCar_start_id() {
        return car_start_id;
    }

    public void setCar_start_id(long car_start_id) {
        this.car_start_id = car_start_id;
    }

    /**
     * Reads the inherited field directly, so CarSource must keep order_id visible to this package
     * for this class to compile.
     */
    @Override
    public long getOrder_id() {
        return order_id;
    }

    @Override
    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
