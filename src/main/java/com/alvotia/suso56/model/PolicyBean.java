/*
 * Holds what an insurance purchase form collects: navigation-bar title, policy holder and contact,
 * goods and packing, plate number, start and end times and places, goods value and premium, plus
 * order id, claim-service flag, duration and a detail flag. Values can be supplied at once through
 * the long constructor or one by one through setters. Nothing is validated or computed.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class PolicyBean implements Serializable {
    private String name;//导航栏名称
    private String named;//投保人
    private String contact;//联系方式
    private String goodsName;//保货物名称
    private String bagUp;//包装
    private String goodsNum;//货物件数
    private String carNum;//车牌号码
    /**
     * start and end are longs while add_time below is text, so time values reach this bean in two
     * forms.
     */
    private long start;//开始时间
    private long end;//结束时间
    private String startA;//起点
    private String endB;//终点
    /**
     * The goods value is text and the premium rateMoney is a double; nothing here converts between
     * them.
     */
    private String money;//货值
    /**
     * Stored on its own: setting bagUp does not update bagUpPosition, nor the other way round.
     */
    private int bagUpPosition;//包装对应的位置
    private double rateMoney;//投保费用
    private String add_time;//发布时间

    private long order_id;
    private int insurance_check;//理赔服务
    private long insurance_time;//保险时长
    /**
     * An int with no helper; it is only stored, returned and printed by toString.
     */
    private int isDetail;

    /**
     * Leaves every field at its default, null strings and zero numbers, for callers to fill
     * through setters.
     */
    public PolicyBean() {
    }

    ;

    /**
     * Sets fourteen form fields; add_time, order_id, insurance_check, insurance_time and isDetail
     * stay null or 0 and must be set separately. startA, endB and money are all strings, so
     * passing them in a swapped order still compiles.
     */
    public PolicyBean(String name, String named, String contact, String goodsName, String bagUp, String goodsNum, String carNum, long start, long end, String startA, String endB, String money, int bagUpPosition, double rateMoney) {
        this.name = name;
        this.named = named;
        this.contact = contact;
        this.goodsName = goodsName;
        this.bagUp = bagUp;
        this.goodsNum = goodsNum;
        this.carNum = carNum;
        this.start = start;
        this.end = end;
        this.money = money;
        this.bagUpPosition = bagUpPosition;
        this.rateMoney = rateMoney;
        this.startA = startA;
        this.endB = endB;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamed() {
        return named;
    }

    public void setNamed(String named) {
        this.named = named;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBagUp() {
        return bagUp;
    }

    public void setBagUp(String bagUp) {
        this.bagUp = bagUp;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getBagUpPosition() {
        return bagUpPosition;
    }

    public void setBagUpPosition(int bagUpPosition) {
        this.bagUpPosition = bagUpPosition;
    }

    public double getRateMoney() {
        return rateMoney;
    }

    public void setRateMoney(double rateMoney) {
        this.rateMoney = rateMoney;
    }

    public String getStartA() {
        return startA;
    }

    public void setStartA(String startA) {
        this.startA = startA;
    }

    public String getEndB() {
        return endB;
    }

    public void setEndB(String endB) {
        this.endB = endB;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getIsDetail() {
        return isDetail;
    }

    public void setIsDetail(int isDetail) {
        this.isDetail = isDetail;
    }

    public int getInsurance_check() {
        return insurance_check;
    }

    public void setInsurance_check(int insurance_check) {
        this.insurance_check = insurance_check;
    }

    public long getInsurance_time() {
        return insurance_time;
    }

    public void setInsurance_time(long insurance_time) {
        this.insurance_time = insurance_time;
    }

    /**
     * Prints all nineteen fields, starting with order_id rather than in declaration order. Strings
     * are quoted and numbers bare, so add_time appears quoted because it is text in this class.
     */
    @Override
    public String toString() {
        return "PolicyBean{" +
                "order_id=" + order_id +
                ", name='" + name + '\'' +
                ", named='" + named + '\'' +
                ", contact='" + contact + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", bagUp='" + bagUp + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", carNum='" + carNum + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", startA='" + startA + '\'' +
                ", endB='" + endB + '\'' +
                ", money='" + money + '\'' +
                ", bagUpPosition=" + bagUpPosition +
                ", rateMoney=" + rateMoney +
                ", add_time='" + add_time + '\'' +
                ", insurance_check=" + insurance_check +
                ", isDetail=" + isDetail +
                ", insurance_time=" + insurance_time +
                '}';
    }
}
