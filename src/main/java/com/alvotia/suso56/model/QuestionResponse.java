/*
 * Read-only pair of question lists; neither is initialised, so each is null when the response
 * lacks it.
 */
package com.alvotia.suso56.model;

import java.util.List;

/**
 * Help questions: the hot ones and the common ones.
 */
public class QuestionResponse {

    private List<Question> hot;
    private List<Question> list;

    public List<Question> getHot() {
        return hot;
    }

    public List<Question> getList() {
        return list;
    }
}
