/*
 * Extends the order record with the fields of a single order's detail view: times for cancelling,
 * confirming, paying, delivery, taking and finishing, full start and end addresses, remarks, goods
 * volume and type, and the driver's licence and company. New fields are private with pass-through
 * accessors. The overridden driver, shipper and plate accessors read and write the same inherited
 * public fields as Order's own, so calls behave the same through either type.
 */
package com.alvotia.suso56.model;

public class OrderDetail extends Order {

    /**
     * Each time is a long that stays 0 until set, so an unset time and a stored 0 cannot be told
     * apart; no unit is fixed here.
     */
    private long cancel_time;//取消时间
    private long confirm_time;//确认时间
    private long costs_pay_time;//运费付款时间
    private long delivery_time;//放货时间
    private long deposit_pay_time;//订金付款时间
    private String end_address;//终点地址
    private long finish_time;//结束时间

    /**
     * A long here, whereas GoodsPolicyBean keeps order_number as text, so leading zeros or letters
     * in a number cannot be held in this field.
     */
    private long order_number;//运单号
    private String remark;//备注
    private String start_address;//起点地址
    private long take_time;//接货时间
    private long user_id;//发货人ID

    private String goods_volume;//货物体积
    private String goods_style;//货物类型
    /**
     * order_start_detail, order_end_detail, start_address, end_address and address_detail are each
     * set on their own; none is derived from another.
     */
    private String order_end_detail;
    private String order_start_detail;
    private String driver_licence_num;//驾驶证号
    private String campany;//公司名称
    private String address_detail;//详细地址


    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public long getCosts_pay_time() {
        return costs_pay_time;
    }

    public void setCosts_pay_time(long costs_pay_time) {
        this.costs_pay_time = costs_pay_time;
    }

    public long getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(long delivery_time) {
        this.delivery_time = delivery_time;
    }

    public long getDeposit_pay_time() {
        return deposit_pay_time;
    }

    public void setDeposit_pay_time(long deposit_pay_time) {
        this.deposit_pay_time = deposit_pay_time;
    }


    /**
     * Returns the inherited public driver_mobile field, the same field Order's getter returns.
     */
    @Override
    public String getDriver_mobile() {
        return driver_mobile;
    }

    @Override
    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    @Override
    public String getDriver_name() {
        return driver_name;
    }

    @Override
    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }


    public long getOrder_number() {
        return order_number;
    }

    public void setOrder_number(long order_number) {
        this.order_number = order_number;
    }


    @Override
    public String getPlate_number() {
        return plate_number;
    }

    @Override
    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    @Override
    public String getShipper_mobile() {
        return shipper_mobile;
    }

    @Override
    public void setShipper_mobile(String shipper_mobile) {
        this.shipper_mobile = shipper_mobile;
    }

    @Override
    public String getShipper_name() {
        return shipper_name;
    }

    @Override
    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public long getTake_time() {
        return take_time;
    }

    public void setTake_time(long take_time) {
        this.take_time = take_time;
    }

    /**
     * Same tests on the inherited is_collect as Order's isCollect and unCollect: 1 makes
     * isCollection true, 0 makes unCollection true, and any other value makes both false.
     */
    public boolean isCollection() {
        return is_collect == 1;
    }

    public boolean unCollection() {
        return is_collect == 0;
    }

    @Override
    public String getDriver_pic() {
        return driver_pic;
    }

    @Override
    public void setDriver_pic(String driver_pic) {
        this.driver_pic = driver_pic;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_style() {
        return goods_style;
    }

    public void setGoods_style(String goods_style) {
        this.goods_style = goods_style;
    }

    public String getOrder_end_detail() {
        return order_end_detail;
    }

    public void setOrder_end_detail(String order_end_detail) {
        this.order_end_detail = order_end_detail;
    }

    public String getOrder_start_detail() {
        return order_start_detail;
    }

    public void setOrder_start_detail(String order_start_detail) {
        this.order_start_detail = order_start_detail;
    }

    public String getDriver_licence_num() {
        return driver_licence_num;
    }

    public void setDriver_licence_num(String driver_licence_num) {
        this.driver_licence_num = driver_licence_num;
    }

    /**
     * Reads and writes the campany field; the accessors say Company, but Java serialization and
     * reflection see the field name campany.
     */
    public String getCompany() {
        return campany;
    }

    public void setCompany(String campany) {
        this.campany = campany;
    }


    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }
}
