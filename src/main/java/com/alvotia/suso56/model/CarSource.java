/*
 * Read-only, Serializable car-source record. It holds the publisher's id, name, mobile and avatar,
 * and each route end both as one text and split into province, city and area with a detail. It
 * also holds distance, vehicle data, plate, remark and year. Only order_id has a setter, and the
 * field is protected, so subclasses can use it directly.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A published car source. add_time is in seconds; style indexes models_style_without_limit, 0
 * meaning no limit; length, weight and year are text ("0" when not given).
 */
public class CarSource implements Serializable {

    private long id;
    private long user_id;
    private String name;
    private String mobile;
    private String head_pic;
    /**
     * Multiply by 1000 before making a Date, which counts milliseconds; e.g. 3600 becomes 3600000.
     */
    private long add_time;
    /**
     * car_start and car_end sit beside the split province, city and area fields, and nothing here
     * keeps the two forms in step.
     */
    private String car_start;
    private String car_end;
    private String car_start_detail;
    private String car_end_detail;
    private String car_start_province;
    private String car_start_city;
    private String car_start_area;
    private String car_end_province;
    private String car_end_city;
    private String car_end_area;
    private String dis;
    /**
     * Text, so "0" must be compared as a string; parse it only when a number is needed, e.g. "4.2"
     * gives 4.2.
     */
    private String length;
    private String weight;
    private int style;
    private String plate_number;
    private String remark;
    private String year;
    /**
     * The default 0 stays until setOrder_id is called; this is the only value the class lets
     * callers change.
     */
    protected long order_id;

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getCar_start() {
        return car_start;
    }

    public String getCar_end() {
        return car_end;
    }

    public String getCar_start_detail() {
        return car_start_detail;
    }

    public String getCar_end_detail() {
        return car_end_detail;
    }

    public String getCar_start_province() {
        return car_start_province;
    }

    public String getCar_start_city() {
        return car_start_city;
    }

    public String getCar_start_area() {
        return car_start_area;
    }

    public String getCar_end_province() {
        return car_end_province;
    }

    public String getCar_end_city() {
        return car_end_city;
    }

    public String getCar_end_area() {
        return car_end_area;
    }

    public String getDis() {
        return dis;
    }

    public String getLength() {
        return length;
    }

    public String getWeight() {
        return weight;
    }

    public int getStyle() {
        return style;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getRemark() {
        return remark;
    }

    public String getYear() {
        return year;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }
}
