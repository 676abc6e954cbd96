/*
 * Read-only, Serializable bill record. Its money and status are text, and its kind is given by the
 * two int codes type and pay_type.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A bill entry. money carries its sign ("-" for money out); add_time is in seconds.
 * type 1 order trade, 3 recharge (pay_type 1 Alipay, 2 WeChat, 3 UnionPay), 4 withdraw, 5 refund.
 */
public class Bill implements Serializable {

    private long id;
    /**
     * Keep the sign when parsing: Double.parseDouble("-12.50") gives -12.5.
     */
    private String money;
    private String status;
    private String other_name;
    private String other_img;
    private int type;
    private int pay_type;
    private String out_trade_no;
    /**
     * Multiply by 1000 before building a millisecond Date, e.g. 90 becomes 90000; the long type
     * holds that product without overflow.
     */
    private long add_time;

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getOther_name() {
        return other_name;
    }

    public String getOther_img() {
        return other_img;
    }

    public int getType() {
        return type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public long getAdd_time() {
        return add_time;
    }
}
