/*
 * Serializable comment summary: a total count, good, medium and bad counts, and the list of
 * Comment entries, with plain getters and setters.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;
import java.util.List;

public class CommentResponse implements Serializable {

    /**
     * Each count is a separate field set on its own; nothing here ties good, medium and bad to
     * comments_num or to the list size.
     */
    private int comments_num;
    private int good_comments;
    private int medium_comments;
    private int bad_comments;
    private List<Comment> list;

    public int getBad_comments() {
        return bad_comments;
    }

    public void setBad_comments(int bad_comments) {
        this.bad_comments = bad_comments;
    }

    public int getComments_num() {
        return comments_num;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public int getGood_comments() {
        return good_comments;
    }

    public void setGood_comments(int good_comments) {
        this.good_comments = good_comments;
    }

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public int getMedium_comments() {
        return medium_comments;
    }

    public void setMedium_comments(int medium_comments) {
        this.medium_comments = medium_comments;
    }

}
