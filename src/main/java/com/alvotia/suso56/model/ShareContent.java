/*
 * Mutable share payload; it is not Serializable, and it holds a Bitmap reference, so an instance
 * kept alive also keeps that picture in memory.
 */
package com.alvotia.suso56.model;

import android.graphics.Bitmap;

/**
 * What a share sends: title, text, link, picture URL and picture.
 */
public class ShareContent {

    private String title;
    private String content;
    private String url;
    private String imageUrl;
    /**
     * The setter stores the reference it is given, so the bitmap is shared with the caller, not
     * copied.
     */
    private Bitmap shareImageBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getURL() {
        return url;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareImageBitmap(Bitmap shareImageBitmap) {
        this.shareImageBitmap = shareImageBitmap;
    }
}
