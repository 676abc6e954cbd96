/*
 * Serializable contact holding a name, head_pic and userid. Its initial letter is computed from
 * the name on demand by CharacterParser.
 */
package com.alvotia.suso56.model;

import app.util.CharacterParser;

import java.io.Serializable;

public class ContactBean implements Serializable {

    private String firstHeadLetter;
    private String first;
    private String headLetterNum;
    private String name;
    private String head_pic;
    /**
     * This field is public and is also read and written through getUser_id and setUser_id.
     */
    public long userid;

    public ContactBean() {
    }

    public ContactBean(String name, String head_pic) {
        this.name = name;
        this.head_pic = head_pic;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public long getUser_id() {
        return userid;
    }

    public void setUser_id(long user_id) {
        this.userid = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getHeadUrl and setHeadUrl read and write head_pic.
     */
    public String getHeadUrl() {
        return head_pic;
    }

    public void setHeadUrl(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * Recomputed from getName() on each call; the value stored by setFirstHeadLetter is not read
     * here and only appears in toString.
     */
    public String getFirstHeadLetter() {
        // 根据名称计算首字母
        return CharacterParser.getFirstLetter(getName());

    }

    public void setFirstHeadLetter(String firstHeadLetter) {
        this.firstHeadLetter = firstHeadLetter;
    }

    public String getHeadLetterNum() {
        return headLetterNum;
    }

    public void setHeadLetterNum(String headLetterNum) {
        this.headLetterNum = headLetterNum;
    }

    @Override
    public String toString() {
        // Prints the stored firstHeadLetter field, which can differ from what getFirstHeadLetter
        // returns.
        return "ContactBean{" +
                "firstHeadLetter='" + firstHeadLetter + '\'' +
                ", first='" + first + '\'' +
                ", headLetterNum='" + headLetterNum + '\'' +
                ", name='" + name + '\'' +
                ", head_pic='" + head_pic + '\'' +
                ", userid=" + userid +
                '}';
    }
}
