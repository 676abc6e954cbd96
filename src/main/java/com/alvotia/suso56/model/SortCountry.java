/*
 * Mutable pairing of a Country with its sort letter, each with a getter and setter.
 */
package com.alvotia.suso56.model;

/**
 * A country with the section letter it sorts under ("#" for names not starting with A to Z).
 */
public class SortCountry {

    private Country country;
    /**
     * Nothing here computes it; the setter stores whatever letter is given, e.g. "B" or "#".
     */
    private String sortLetters;

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
