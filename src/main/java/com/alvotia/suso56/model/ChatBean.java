/*
 * Mutable, Serializable chat message; every field except message has a setter, so message is
 * read-only here.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A socket chat message: who sends it to whom, its text, style (1 text, 2 location) and type.
 */
public class ChatBean implements Serializable {

    /**
     * Both ids are longs and stay 0 until set.
     */
    private long send_id;
    private long to_id;
    private String message;
    /**
     * style is an int code while type is free text, and the class checks neither against the
     * other.
     */
    private int style;
    private String type;

    public long getSend_id() {
        return send_id;
    }

    public void setSend_id(long send_id) {
        this.send_id = send_id;
    }

    public long getTo_id() {
        return to_id;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }

    public String getMessage() {
        return message;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
