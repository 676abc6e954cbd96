/*
 * Serializable help entry whose id and answer are read-only, while question and type have setters.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A help question and its answer. type 0 is a question row, 1 a section title row.
 */
public class Question implements Serializable {

    private long id;
    private String question;
    private String answer;
    /**
     * A new instance has type 0, so it is a question row until setType(1) makes it a title row.
     */
    private int type;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
