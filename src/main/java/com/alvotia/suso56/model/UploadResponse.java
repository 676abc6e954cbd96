/*
 * Exposes two names, pic and head_pic, each with a getter and no setter; the upload decides which
 * of them carries a value.
 */
package com.alvotia.suso56.model;

/**
 * Result of an upload: the stored picture name, or the new head picture.
 */
public class UploadResponse {

    private String pic;
    private String head_pic;

    public String getPic() {
        return pic;
    }

    public String getHead_pic() {
        return head_pic;
    }
}
