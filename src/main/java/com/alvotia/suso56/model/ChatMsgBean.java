/*
 * Pairs a byte array with a Handler. Both are set only in the constructor and have getters but no
 * setters.
 */
package com.alvotia.suso56.model;

import android.os.Handler;

public class ChatMsgBean {

    private byte[] bytes;
    private Handler mHandler;

    public ChatMsgBean(byte[] bytes, Handler mHandler) {
        this.bytes = bytes;
        this.mHandler = mHandler;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public Handler getHandler() {
        return mHandler;
    }
}
