/*
 * Read-only, Serializable system message with a text id, a title, content and avatar, a time, a
 * linked order id and a creator flag.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A system message. add_time is in seconds; my_create is 1 when the linked order was created by
 * the current user, 0 otherwise; order_id is 0 when no order is linked.
 */
public class Message implements Serializable {

    private String id;
    private String title;
    private String content;
    private String head_pic;
    /**
     * Multiply by 1000 for a millisecond Date, e.g. 45 becomes 45000.
     */
    private long add_time;
    private long order_id;
    /**
     * Compare with 1; the unfilled default 0 reads as not created by the current user.
     */
    private int my_create;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public long getAdd_time() {
        return add_time;
    }

    public long getOrder_id() {
        return order_id;
    }

    public int getMy_create() {
        return my_create;
    }
}
