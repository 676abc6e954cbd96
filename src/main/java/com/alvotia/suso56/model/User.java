/*
 * Holds an account's profile: identity, token, vehicle details, licence and ID card, bank and
 * Alipay accounts, rating counts and push preference, and acts as a cache entry under the fixed
 * key "user". Role and flag checks compare integer fields with fixed codes: user_type with the two
 * role constants, pay_password_set and push_status with 1 and 0. Setting the token first calls
 * reset() on the SessionManager singleton, then stores the new value. Most other accessors store
 * values as given, and many counts and both coordinates are kept as strings.
 */
package com.alvotia.suso56.model;

import app.cache.CacheEntry;

import app.session.SessionManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class User implements CacheEntry<String>, Serializable {
    /**
     * Codes compared with user_type by isDriver and isShipper; any other value, including the
     * default 0, makes both return false.
     */
    private static final int ROLE_DRIVER = 1;
    private static final int ROLE_SHIPPER = 2;
    private long user_id;
    private String name;
    private String mobile;
    private String token;
    private int auth_status;
    private String head_pic;
    /**
     * This count, like order_num, goods_num, service_num and the three comment counts, is a
     * string, so no numeric check happens here and an unset one is null rather than 0.
     */
    private String message_num;
    private int user_type;
    private String plate_number;
    private String length;
    private String weight;
    private int style;
    private String year;
    private String money;
    private DriverLicence driver_licence;
    /**
     * getBank_card returns this same list reference, so a caller that adds or removes cards
     * changes this User.
     */
    private List<BankCard> bank_card;
    private IDCard id_card;
    private String campany;
    private String address;
    private String address_detail;
    /**
     * Kept as strings here, unlike the double coordinates of QrLocationBean, so callers must parse
     * them and handle null or non-numeric text.
     */
    private String map_j;
    private String map_w;
    private String fix_phone;
    private String order_num;
    private String goods_num;
    private String wxopenid;
    private String service_num;
    private String good_comments;
    private String medium_comments;
    private String bad_comments;
    /**
     * Defaults to 0, so a User never given this value reads as payPwdUnExist true.
     */
    private int pay_password_set;
    private int push_status;//1开推送  0关推送


    private String alipay_num;
    private String alipay_name;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // The reset runs before the assignment, so it happens on every call, even when the same
        // token or null is set again.
        SessionManager.getInstance().reset();
        this.token = token;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public DriverLicence getDriver_licence() {
        return driver_licence;
    }

    public void setDriver_licence(DriverLicence driver_licence) {
        this.driver_licence = driver_licence;
    }

    /**
     * An ordinary field declared between methods; toString prints it through Arrays.toString,
     * listing each element or null for a missing array.
     */
    private String[] business_card;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }


    public String[] getBusiness_card() {
        return business_card;
    }

    public void setBusiness_card(String[] business_card) {
        this.business_card = business_card;
    }

    public String getCampany() {
        return campany;
    }

    public void setCampany(String campany) {
        this.campany = campany;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getFix_phone() {
        return fix_phone;
    }

    public void setFix_phone(String fix_phone) {
        this.fix_phone = fix_phone;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getMap_j() {
        return map_j;
    }

    public void setMap_j(String map_j) {
        this.map_j = map_j;
    }

    public String getMap_w() {
        return map_w;
    }

    public void setMap_w(String map_w) {
        this.map_w = map_w;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public IDCard getId_card() {
        return id_card;
    }

    public void setId_card(IDCard id_card) {
        this.id_card = id_card;
    }

    @Override
    public String getKey() {
        return "user";
    }

    public boolean isDriver() {
        return user_type == ROLE_DRIVER;
    }

    public boolean isShipper() {
        return user_type == ROLE_SHIPPER;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getBad_comments() {
        return bad_comments;
    }

    public void setBad_comments(String bad_comments) {
        this.bad_comments = bad_comments;
    }

    public String getGood_comments() {
        return good_comments;
    }

    public void setGood_comments(String good_comments) {
        this.good_comments = good_comments;
    }

    public String getMedium_comments() {
        return medium_comments;
    }

    public void setMedium_comments(String medium_comments) {
        this.medium_comments = medium_comments;
    }

    public String getService_num() {
        return service_num;
    }

    public void setService_num(String service_num) {
        this.service_num = service_num;
    }

    public List<BankCard> getBank_card() {
        return bank_card;
    }

    public void setBank_card(List<BankCard> bank_card) {
        this.bank_card = bank_card;
    }

    public int getPay_password_set() {
        return pay_password_set;
    }

    public void setPay_password_set(int pay_password_set) {
        this.pay_password_set = pay_password_set;
    }

    /**
     * payPwdExist is true only for 1 and payPwdUnExist only for 0; a value such as 2 makes both
     * false, so one is not the negation of the other.
     */
    public boolean payPwdExist() {
        return pay_password_set == 1;
    }

    public boolean payPwdUnExist() {
        return pay_password_set == 0;
    }

    /**
     * Same pattern as the pay password checks: isPush only for 1, unPush only for 0, and any other
     * push_status makes both false.
     */
    public boolean isPush() {
        return push_status == 1;
    }

    public boolean unPush() {
        return push_status == 0;
    }

    public int getPush_status() {
        return push_status;
    }

    public void setPush_status(int push_status) {
        this.push_status = push_status;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlipay_num() {
        return alipay_num;
    }

    public void setAlipay_num(String alipay_num) {
        this.alipay_num = alipay_num;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    @Override
    public String toString() {
        // Includes token, mobile, ID card, bank cards and Alipay account, so logging a User writes
        // them out; nested objects print through their own toString.
        return "User{" +
                "user_id=" + user_id +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                ", auth_status=" + auth_status +
                ", head_pic='" + head_pic + '\'' +
                ", message_num='" + message_num + '\'' +
                ", user_type=" + user_type +
                ", plate_number='" + plate_number + '\'' +
                ", length='" + length + '\'' +
                ", weight='" + weight + '\'' +
                ", style=" + style +
                ", year='" + year + '\'' +
                ", money='" + money + '\'' +
                ", driver_licence=" + driver_licence +
                ", bank_card=" + bank_card +
                ", id_card=" + id_card +
                ", campany='" + campany + '\'' +
                ", address='" + address + '\'' +
                ", address_detail='" + address_detail + '\'' +
                ", map_j='" + map_j + '\'' +
                ", map_w='" + map_w + '\'' +
                ", fix_phone='" + fix_phone + '\'' +
                ", business_card=" + Arrays.toString(business_card) +
                ", order_num='" + order_num + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", wxopenid='" + wxopenid + '\'' +
                ", service_num='" + service_num + '\'' +
                ", good_comments='" + good_comments + '\'' +
                ", medium_comments='" + medium_comments + '\'' +
                ", bad_comments='" + bad_comments + '\'' +
                ", pay_password_set=" + pay_password_set +
                ", push_status=" + push_status +
                ", alipay_num='" + alipay_num + '\'' +
                ", alipay_name='" + alipay_name + '\'' +
                '}';
    }
}
