package com.alvotia.suso56.model;

import com.hyphenate.chat.EMConversation;

/**
 * A chat conversation with the profile of the user on the other side.
 */
public class ConversationBean {

    private EMConversation conversation;
    private EMUser user;

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public EMUser getUser() {
        return user;
    }

    public void setUser(EMUser user) {
        this.user = user;
    }
}
