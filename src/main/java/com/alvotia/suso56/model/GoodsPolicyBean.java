/*
 * Holds one goods-insurance policy as a plain serializable record: who takes out the policy and
 * who is insured, the goods and vehicle, the route, the sums and timing, and the order it belongs
 * to. Every field is private and has one getter and one setter that store or return it unchanged,
 * with no checks, so null strings and zero numbers pass through as given. Nothing is computed;
 * toString is the only method that reads several fields at once.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field changes it for any stored or transferred instance.
 */
public class GoodsPolicyBean implements Serializable {
    /**
     * order_number is text while order_id below is a long; each has its own setter and nothing
     * ties one to the other.
     */
    private String order_number;//订单号
    private String policy_holder;//投保人
    private String the_insured;//被保人

    private String user_mobile;//被保人手机号
    private String goods_name;//货物名称

    /**
     * An int that stays 0 until setRate_id is called, so an unset rate and a stored 0 cannot be
     * told apart.
     */
    private int rate_id;//保险id

    private String goods_number;//保险单号
    private String plate_number;//车牌号
    /**
     * goods_start and goods_end hold the places as text, as the policy details show them. The
     * place names and addresses sit in the separate _name and _detail fields, and each is set on
     * its own.
     */
    private String goods_start;
    private String goods_end;

    private String goods_start_name;//起点
    private String goods_end_name;//终点
    private String goods_start_detail;//起点详细地址
    private String goods_end_detail;//终点详细地址

    /**
     * insurance_money is a whole long while rate_money below is a double, so the insured sum
     * carries no fraction but the total can.
     */
    private long insurance_money;//货物保额
    /**
     * Kept as an int here, while Order keeps its insurance_check as a String, so a value moved
     * between the two needs converting.
     */
    private int insurance_check;//理赔服务
    private double rate_money;//保险总额
    /**
     * add_time and insurance_time are longs stored and returned as given; no unit is fixed or
     * converted in this class.
     */
    private long add_time;

    private long order_id;//订单id


    private long insurance_time;//保险时长

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getPolicy_holder() {
        return policy_holder;
    }

    public void setPolicy_holder(String policy_holder) {
        this.policy_holder = policy_holder;
    }

    public String getThe_insured() {
        return the_insured;
    }

    public void setThe_insured(String the_insured) {
        this.the_insured = the_insured;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getRate_id() {
        return rate_id;
    }

    public void setRate_id(int rate_id) {
        this.rate_id = rate_id;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getGoods_start() {
        return goods_start;
    }

    public void setGoods_start(String goods_start) {
        this.goods_start = goods_start;
    }

    public String getGoods_end() {
        return goods_end;
    }

    public void setGoods_end(String goods_end) {
        this.goods_end = goods_end;
    }

    public String getGoods_start_name() {
        return goods_start_name;
    }

    public void setGoods_start_name(String goods_start_name) {
        this.goods_start_name = goods_start_name;
    }

    public String getGoods_end_name() {
        return goods_end_name;
    }

    public void setGoods_end_name(String goods_end_name) {
        this.goods_end_name = goods_end_name;
    }

    public String getGoods_start_detail() {
        return goods_start_detail;
    }

    public void setGoods_start_detail(String goods_start_detail) {
        this.goods_start_detail = goods_start_detail;
    }

    public String getGoods_end_detail() {
        return goods_end_detail;
    }

    public void setGoods_end_detail(String goods_end_detail) {
        this.goods_end_detail = goods_end_detail;
    }

    public long getInsurance_money() {
        return insurance_money;
    }

    public void setInsurance_money(long insurance_money) {
        this.insurance_money = insurance_money;
    }

    public double getRate_money() {
        return rate_money;
    }

    public void setRate_money(double rate_money) {
        this.rate_money = rate_money;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getInsurance_check() {
        return insurance_check;
    }

    public void setInsurance_check(int insurance_check) {
        this.insurance_check = insurance_check;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public long getInsurance_time() {
        return insurance_time;
    }

    public void setInsurance_time(long insurance_time) {
        this.insurance_time = insurance_time;
    }

    /**
     * Builds a one-line dump of all twenty fields in declaration order. insurance_money and
     * rate_money are wrapped in single quotes like the text fields, so a money of 5000 prints as
     * insurance_money='5000' and a rate of 12.5 as rate_money='12.5', while rate_id,
     * insurance_check, add_time, order_id and insurance_time print bare. A null string prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "GoodsPolicyBean{" +
                "order_number='" + order_number + '\'' +
                ", policy_holder='" + policy_holder + '\'' +
                ", the_insured='" + the_insured + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", rate_id=" + rate_id +
                ", goods_number='" + goods_number + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", goods_start='" + goods_start + '\'' +
                ", goods_end='" + goods_end + '\'' +
                ", goods_start_name='" + goods_start_name + '\'' +
                ", goods_end_name='" + goods_end_name + '\'' +
                ", goods_start_detail='" + goods_start_detail + '\'' +
                ", goods_end_detail='" + goods_end_detail + '\'' +
                ", insurance_money='" + insurance_money + '\'' +
                ", insurance_check=" + insurance_check +
                ", rate_money='" + rate_money + '\'' +
                ", add_time=" + add_time +
                ", order_id=" + order_id +
                ", insurance_time=" + insurance_time +
                '}';
    }
}
