/*
 * Cached flag and running count of notifications; getKey returns the same fixed key for every
 * instance.
 */
package com.alvotia.suso56.model;

import app.cache.CacheEntry;

import java.io.Serializable;

public class Notification implements CacheEntry<String>,Serializable{
    private boolean hasNotification;
    private int num;

    public boolean isHasNotification() {
        return hasNotification;
    }

    public void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
    }

    public int getNum() {
        return num;
    }

    /**
     * 累加
     */
    public void setNum(int added_num) {
        this.num +=added_num;
    }

    @Override
    public String getKey() {
        return "notification";
    }
}
