/*
 * Read-only, Serializable holder of one name; SortCountry wraps it with a sort letter.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A country or region.
 */
public class Country implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
