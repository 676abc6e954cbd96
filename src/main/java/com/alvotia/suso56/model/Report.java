/*
 * Mutable report reason with an int id, text and a select flag, each with a getter and setter; it
 * is not Serializable.
 */
package com.alvotia.suso56.model;

/**
 * A report reason; select holds 1 for the chosen reason and 0 for the others.
 */
public class Report {

    private int id;
    private String reason;
    private int select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Only 1 counts as selected; the name is isSelect, not isSelected as in Area or CarStyle.
     */
    public boolean isSelect() {
        return select == 1;
    }
}
