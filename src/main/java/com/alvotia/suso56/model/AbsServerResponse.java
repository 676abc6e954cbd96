/*
 * Common fields of a server reply. resultcode is compared as a string: isSuccess matches "200" and
 * isUnlockSuccess matches "1".
 */
package com.alvotia.suso56.model;

import java.util.HashMap;

public class AbsServerResponse {
    public static final String SUCCESS = "200";
    public static final String UNLOCKTREND_SUCCESS = "1";
    public String resultcode;
    public String reason;
    public long time;
    public HashMap<String, User> map;

    public boolean isSuccess() {
        return SUCCESS.equals(resultcode);
    }
    public boolean isUnlockSuccess() {
        return UNLOCKTREND_SUCCESS.equals(resultcode);
    }
}
