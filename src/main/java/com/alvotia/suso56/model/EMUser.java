/*
 * Read-only, Serializable profile. Unlike the long ids of the other models, user_id is text, so
 * compare it with equals().
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A chat user's profile for a conversation: user_id is the conversation id.
 */
public class EMUser implements Serializable {

    private String user_id;
    private String name;
    private String head_pic;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_pic() {
        return head_pic;
    }
}
