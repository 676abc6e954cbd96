/*
 * Read-only, Serializable comment record: the commenter's name and avatar, an int level, text tag
 * and content, an anonymity flag and a time.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A comment on a user, as sent with COMMENT_ORDER_URL: comment_level 1 good, 2 medium, 3 bad;
 * comment_anonymous 1 hides the commenter's name. add_time is in seconds.
 */
public class Comment implements Serializable {

    private long id;
    private String name;
    private String head_pic;
    /**
     * The default 0 matches none of the levels, so an unfilled instance carries no rating.
     */
    private int comment_level;
    private String comment_tag;
    private String comment_content;
    private int comment_anonymous;
    /**
     * Multiply by 1000 for a millisecond Date, e.g. 120 becomes 120000.
     */
    private long add_time;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getComment_level() {
        return comment_level;
    }

    public String getComment_tag() {
        return comment_tag;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_anonymous() {
        return comment_anonymous;
    }

    public long getAdd_time() {
        return add_time;
    }
}
