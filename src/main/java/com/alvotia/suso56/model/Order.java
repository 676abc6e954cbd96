/*
 * Carries one freight order as the client sees it: route names and city ids, coordinates for
 * start, end and driver, shipper and driver details, money fields, status flags and insurance
 * details. All fields but id are public and also have getters and setters that pass values through
 * unchanged, so code may use either path and both see the same value. Several int or long fields
 * act as flags read by paired boolean helpers, and amounts such as money, deposit and rate_money
 * are held as text.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class Order implements Serializable {

    public long add_time;//发布时间
    public String car_length;//车长
    public int car_style;//车型
    public String deposit;//订金
    public String goods_weight;//重量
    public String head_pic;//头像
    /**
     * The only private field, so outside code and the OrderDetail subclass reach it through getId
     * and setId alone.
     */
    private long id;//id
    public String money;//运费
    public String name;//姓名
    public String order_end;//终点
    public String order_start;//起点
    public int order_status;//订单状态
    public int my_create;//=0,不是自己,=1,我创建的
    /**
     * The setter stores the caller's array itself, so later edits to that array show through this
     * order; finish_img_thumb below is a single string, not an array.
     */
    public String[] finish_img;//完成放货的照片,
    /**
     * Coordinates are doubles that stay 0.0 until set, and 0.0 is itself a valid point, so an
     * unset coordinate cannot be told apart from a real zero.
     */
    public double end_map_j;//目的地的经度
    public double end_map_w;//目的地的纬度

    public double start_map_j;//起始地的经度
    public double start_map_w;//起始地的纬度

    public double driver_map_j;//司机所在位置的经度
    public double driver_map_w;//司机所在位置的纬度

    /**
     * shipper_id and driver_id stay 0 until set.
     */
    public long shipper_id;//货主id
    public long driver_id;//司机id
    public int is_collect;//是否收藏
    public long comment_time;//评论时间，0表示未评论
    public String mobile;//手机号码
    public String shipper_name;//货主姓名
    public String shipper_mobile;//货主的手机号码
    public String shipper_pic;//货主头像
    public String driver_name;//司机姓名
    public String driver_mobile;//司机的手机号
    public String driver_pic;//司机头像
    public String finish_img_thumb;//缩略图
    /**
     * is_insurance and insurance_check are text here, unlike the int insurance_check of
     * GoodsPolicyBean and PolicyBean.
     */
    public String is_insurance;//是否购买保险
    public String insurance_check;//是否理赔服务
    public int is_refunds;//退款状态
    public long order_start_id;//起始点城市id
    public long order_end_id;//终点城市id
    public String plate_number;//车牌号
    /**
     * rate_money is the one field behind two accessor pairs, getPolicy_money/setPolicy_money and
     * getRate_money/setRate_money.
     */
    public String rate_money;//保险金额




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

    public String getGoods_weight() {
        return goods_weight;
    }

    /**
     * Stores into goods_weight exactly as setGoods_weight does, so either name may be called.
     */
    public void setGood_weight(String goods_weight) {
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_end() {
        return order_end;
    }

    public void setOrder_end(String order_end) {
        this.order_end = order_end;
    }

    public String getOrder_start() {
        return order_start;
    }

    public void setOrder_start(String order_start) {
        this.order_start = order_start;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }





    public int getMy_create() {
        return my_create;
    }

    public void setMy_create(int my_create) {
        this.my_create = my_create;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    /**
     * True only for my_create 1; createByOthers is true only for 0, so a value such as 2 makes
     * both false.
     */
    public boolean createByMySelf() {
        return my_create == 1;
    }

    public boolean createByOthers() {
        return my_create == 0;
    }

    public String[] getFinish_img() {
        return finish_img;
    }

    public void setFinish_img(String[] finish_img) {
        this.finish_img = finish_img;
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

    public double getDriver_map_j() {
        return driver_map_j;
    }

    public void setDriver_map_j(double driver_map_j) {
        this.driver_map_j = driver_map_j;
    }

    public double getDriver_map_w() {
        return driver_map_w;
    }

    public void setDriver_map_w(double driver_map_w) {
        this.driver_map_w = driver_map_w;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public long getComment_time() {
        return comment_time;
    }

    public void setComment_time(long comment_time) {
        this.comment_time = comment_time;
    }

    /**
     * unCollect tests is_collect 0 and isCollect tests 1; any other value makes both false.
     */
    public boolean unCollect() {
        return is_collect == 0;
    }

    public boolean isCollect() {
        return is_collect == 1;
    }

    /**
     * isComment needs comment_time above 0 and unComment needs exactly 0, so a negative time makes
     * both false.
     */
    public boolean isComment() {
        return comment_time > 0 ;
    }

    public boolean unComment() {
        return comment_time == 0 ;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_pic() {
        return driver_pic;
    }

    public void setDriver_pic(String driver_pic) {
        this.driver_pic = driver_pic;
    }


    public String getShipper_mobile() {
        return shipper_mobile;
    }

    public void setShipper_mobile(String shipper_mobile) {
        this.shipper_mobile = shipper_mobile;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }


    public String getShipper_pic() {
        return shipper_pic;
    }

    public void setShipper_pic(String shipper_pic) {
        this.shipper_pic = shipper_pic;
    }

    public String getFinish_img_thumb() {
        return finish_img_thumb;
    }

    public void setFinish_img_thumb(String finish_img_thumb) {
        this.finish_img_thumb = finish_img_thumb;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    /**
     * Returns rate_money, the same value as getRate_money; setting through either setter changes
     * what both getters return.
     */
    public String getPolicy_money() {
        return rate_money;
    }

    public void setPolicy_money(String rate_money) {
        this.rate_money = rate_money;
    }

    public String getIs_insurance() {
        return is_insurance;
    }

    public void setIs_insurance(String is_insurance) {
        this.is_insurance = is_insurance;
    }

    public String getInsurance_check() {
        return insurance_check;
    }

    public void setInsurance_check(String insurance_check) {
        this.insurance_check = insurance_check;
    }

    public String getRate_money() {
        return rate_money;
    }

    public void setRate_money(String rate_money) {
        this.rate_money = rate_money;
    }

    public long getOrder_start_id() {
        return order_start_id;
    }

    public void setOrder_start_id(long order_start_id) {
        this.order_start_id = order_start_id;
    }

    public long getOrder_end_id() {
        return order_end_id;
    }

    public void setOrder_end_id(long order_end_id) {
        this.order_end_id = order_end_id;
    }

    public int getIs_refunds() {
        return is_refunds;
    }

    public void setIs_refunds(int is_refunds) {
        this.is_refunds = is_refunds;
    }

    public long getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(long shipper_id) {
        this.shipper_id = shipper_id;
    }

    public long getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(long driver_id) {
        this.driver_id = driver_id;
    }


}
