/*
 * Read-only, Serializable card record with an id, bank, type, logo and number. It has no setters
 * and no constructor arguments, so a new instance holds 0 and nulls until it is filled from
 * outside.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A bound bank card, and the bank lookup result for a card number.
 */
public class BankCard implements Serializable {

    private long id;
    private String bank;
    private String type;
    private String logo;
    private String card_number;

    public long getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public String getCard_number() {
        return card_number;
    }
}
