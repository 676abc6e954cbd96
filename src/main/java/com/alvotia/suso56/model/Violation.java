/*
 * Wraps the ViolationDetail entries under the field name lists; getLists returns that list itself,
 * not a copy.
 */
package com.alvotia.suso56.model;

import java.util.List;

/**
 * Traffic violations found for a car.
 */
public class Violation {

    private List<ViolationDetail> lists;

    public List<ViolationDetail> getLists() {
        return lists;
    }
}
