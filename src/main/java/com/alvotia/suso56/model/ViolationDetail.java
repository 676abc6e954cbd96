/*
 * Describes one violation with getters only, and is Serializable, so instances can be put into an
 * Intent or Bundle as extras.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * One traffic violation: date, place, act, points (fen), fine (money); handled 1 done, 0 not.
 */
public class ViolationDetail implements Serializable {

    private String date;
    private String area;
    private String act;
    /**
     * Points and fine are kept as strings, not numbers, so any arithmetic on them needs parsing
     * first.
     */
    private String fen;
    private String money;
    private int handled;

    public String getDate() {
        return date;
    }

    public String getArea() {
        return area;
    }

    public String getAct() {
        return act;
    }

    public String getFen() {
        return fen;
    }

    public String getMoney() {
        return money;
    }

    public int getHandled() {
        return handled;
    }
}
