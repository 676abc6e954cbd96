/*
 * Mutable event with a setter for each field; it is not Serializable. Nothing ties num and message
 * to id, so a receiver must read id first to know which fields count.
 */
package com.alvotia.suso56.model;

/**
 * An EventBus event: id 1 pay finished, 2 new push message (num messages, message text).
 */
public class EventMessage {

    private int id;
    private int num;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
