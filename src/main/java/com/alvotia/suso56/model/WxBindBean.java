/*
 * Describes the bound WeChat account with getters only, and is Serializable so it can be passed
 * between screens as an extra.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * The WeChat account bound to the user: status 1 bound, 0 not bound; time is the bind time in
 * seconds.
 */
public class WxBindBean implements Serializable {

    private int status;
    private String nickname;
    private String head_pic;
    /**
     * Held as a long count of seconds; multiply by 1000 before passing it to APIs that take
     * milliseconds.
     */
    private long time;

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public long getTime() {
        return time;
    }
}
