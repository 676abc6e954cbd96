// Stand-in for the Hyphenate (Easemob) chat SDK: a text message.
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final String to;
    private final String text;
    private final long msgTime;

    private EMMessage(String from, String to, String text, long msgTime) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.msgTime = msgTime;
    }

    /** A text message from the logged-in user to the given user. */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        // Unlike the SDK, no message id, status or chat type is set.
        return new EMMessage(EMClient.getInstance().getCurrentUser(), toChatUsername, content,
                System.currentTimeMillis());
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The message text (this stand-in has text messages only). */
    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
