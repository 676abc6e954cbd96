/*
 * Serializable record of one Goods entry. It holds start and end address fields at province, city,
 * area and detail levels, map_j and map_w values for each end, cargo and vehicle strings, name,
 * mobile and head_pic, and three ids. Every field is public and also has a getter and setter that
 * read or write it directly. Because of that, a setter is not the only way a value can change, and
 * no accessor checks or converts anything.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class Goods implements Serializable {

    /**
     * car_length is kept as text while car_style is an int, so the two need different handling
     * when compared or shown.
     */
    public String car_length;
    public int car_style;
    /**
     * deposit and dis are strings, so any numeric use needs parsing by the caller and may fail on
     * text that is not a number.
     */
    public String deposit;
    public String dis;
    /**
     * end_address and end_address_detail are separate from goods_end and goods_end_detail further
     * down; each has its own accessors and nothing here keeps them in step.
     */
    public String end_address;
    public String end_address_detail;
    /**
     * end_map_j and end_map_w are doubles that stay 0.0 if never set, so an unset value reads the
     * same as a real 0.0.
     */
    public double end_map_j;
    public double end_map_w;
    public String goods_end;
    public String goods_start;
    /**
     * goods_style, goods_volume and goods_weight are plain strings with no unit or check applied
     * here.
     */
    public String goods_style;
    public String goods_volume;
    public String goods_weight;
    public String head_pic;
    /**
     * id, user_id and order_id are separate longs, each 0 until set; none is derived from another.
     */
    public long id;
    public String name;
    public String remark;
    /**
     * The start-side fields mirror the end-side ones: start_address, start_address_detail,
     * start_map_j and start_map_w pair with their end counterparts.
     */
    public String start_address;
    public String start_address_detail;
    public double start_map_j;
    public double start_map_w;
    public String mobile;

    public long user_id;
    /**
     * The province, city and area fields for each end are independent strings; setting one does
     * not clear or fill the others.
     */
    public String goods_start_area;
    public String goods_end_city;
    public String goods_start_city;
    public String goods_start_province;
    public long order_id;

    /**
     * add_time is a long and is 0 until set; this class fixes no unit for it.
     */
    public long add_time;
    public String goods_end_area;
    public String goods_end_province;

    public String goods_end_detail;
    public String goods_start_detail;


    /**
     * Accessor names keep the underscores of the fields, e.g. getAdd_time for add_time, so
     * renaming a field means renaming its accessors too.
     */
    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getCar_length() {
        return car_length;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public int getCar_style() {
        return car_style;
    }

    public void setCar_style(int car_style) {
        this.car_style = car_style;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_address_detail() {
        return end_address_detail;
    }

    public void setEnd_address_detail(String end_address_detail) {
        this.end_address_detail = end_address_detail;
    }

    public double getEnd_map_j() {
        return end_map_j;
    }

    public void setEnd_map_j(double end_map_j) {
        this.end_map_j = end_map_j;
    }

    public double getEnd_map_w() {
        return end_map_w;
    }

    public void setEnd_map_w(double end_map_w) {
        this.end_map_w = end_map_w;
    }

    public String getGoods_end() {
        return goods_end;
    }

    public void setGoods_end(String goods_end) {
        this.goods_end = goods_end;
    }

    public String getGoods_start() {
        return goods_start;
    }

    public void setGoods_start(String goods_start) {
        this.goods_start = goods_start;
    }

    public String getGoods_style() {
        return goods_style;
    }

    public void setGoods_style(String goods_style) {
        this.goods_style = goods_style;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_address_detail() {
        return start_address_detail;
    }

    public void setStart_address_detail(String start_address_detail) {
        this.start_address_detail = start_address_detail;
    }

    public double getStart_map_j() {
        return start_map_j;
    }

    public void setStart_map_j(double start_map_j) {
        this.start_map_j = start_map_j;
    }

    public double getStart_map_w() {
        return start_map_w;
    }

    public void setStart_map_w(double start_map_w) {
        this.start_map_w = start_map_w;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getGoods_end_area() {
        return goods_end_area;
    }

    public void setGoods_end_area(String goods_end_area) {
        this.goods_end_area = goods_end_area;
    }

    public String getGoods_end_city() {
        return goods_end_city;
    }

    public void setGoods_end_city(String goods_end_city) {
        this.goods_end_city = goods_end_city;
    }

    public String getGoods_end_province() {
        return goods_end_province;
    }

    public void setGoods_end_province(String goods_end_province) {
        this.goods_end_province = goods_end_province;
    }

    public String getGoods_start_area() {
        return goods_start_area;
    }

    public void setGoods_start_area(String goods_start_area) {
        this.goods_start_area = goods_start_area;
    }

    public String getGoods_start_city() {
        return goods_start_city;
    }

    public void setGoods_start_city(String goods_start_city) {
        this.goods_start_city = goods_start_city;
    }

    public String getGoods_start_province() {
        return goods_start_province;
    }

    public void setGoods_start_province(String goods_start_province) {
        this.goods_start_province = goods_start_province;
    }

    /**
     * Reads only this class's own public order_id field.
     */
    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getGoods_end_detail() {
        return goods_end_detail;
    }

    public void setGoods_end_detail(String goods_end_detail) {
        this.goods_end_detail = goods_end_detail;
    }

    public String getGoods_start_detail() {
        return goods_start_detail;
    }

    public void setGoods_start_detail(String goods_start_detail) {
        this.goods_start_detail = goods_start_detail;
    }
}
