/*
 * Three fields with getters and no setters; id is held as an int, while url and explain are
 * strings.
 */
package com.alvotia.suso56.model;

/**
 * The newest app version: id is its version code, url the apk, explain the change notes.
 */
public class Version {

    private int id;
    private String url;
    private String explain;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getExplain() {
        return explain;
    }
}
