/*
 * Read-only check result. The photo is Base64 text and must be decoded into bytes, e.g. with
 * android.util.Base64, before it can be shown. Sex and birthday are text and are not parsed.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * Result of the paid identity-card check (name + ID number): the card's photo as a Base64 string,
 * and the address, sex and birthday on the card.
 */
public class IdCardCheck implements Serializable {

    private String photo;
    private String address;
    private String sex;
    private String birthday;

    public String getPhoto() {
        return photo;
    }

    public String getAddress() {
        return address;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
