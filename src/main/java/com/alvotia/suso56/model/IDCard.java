/*
 * Mutable, Serializable pair of a holder's name and ID number; the number is kept as text, so its
 * characters stay exactly as given.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * Identity card details of a user.
 */
public class IDCard implements Serializable {

    private String name;
    private String id_card_num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }
}
