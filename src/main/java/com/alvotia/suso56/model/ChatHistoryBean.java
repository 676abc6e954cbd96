/*
 * One chat line fixed at construction: the constructor sets all four fields and only getters
 * follow, so a line never changes after it is built.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

/**
 * A line of a socket chat: is_send 1 for a line this user sent and 0 for one received; style 1
 * for text and 2 for a location (content then holds the location JSON).
 */
public class ChatHistoryBean implements Serializable {

    private int is_send;
    private int style;
    private String content;
    private String head_pic;

    /**
     * Arguments go in field order, e.g. (1, 2, json, pic) makes a sent location line.
     */
    public ChatHistoryBean(int is_send, int style, String content, String head_pic) {
        this.is_send = is_send;
        this.style = style;
        this.content = content;
        this.head_pic = head_pic;
    }

    public int getIs_send() {
        return is_send;
    }

    public int getStyle() {
        return style;
    }

    public String getContent() {
        return content;
    }

    public String getHead_pic() {
        return head_pic;
    }

    @Override
    public String toString() {
        // Only content and head_pic are quoted, and a null prints as 'null', e.g.
        // ChatHistoryBean{is_send=0, style=1, content='hi', head_pic='null'}.
        return "ChatHistoryBean{" +
                "is_send=" + is_send +
                ", style=" + style +
                ", content='" + content + '\'' +
                ", head_pic='" + head_pic + '\'' +
                '}';
    }
}
