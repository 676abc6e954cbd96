/*
 * Read-only holder of one text field, user_type; nothing here sets it.
 */
package com.alvotia.suso56.model;

/**
 * Result of publishing goods: the publisher's user type.
 */
public class SendGoods {

    private String user_type;

    public String getUser_type() {
        return user_type;
    }
}
