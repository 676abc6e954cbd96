// Stand-in for the Hyphenate (Easemob) chat SDK: conversations, kept in memory per logged-in user.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    /** The map itself: callers lock it while they iterate. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = String.valueOf(EMClient.getInstance().getCurrentUser());
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    /** Conversations are already in memory. */
    public void loadAllConversations() {
    }

    /** Returns null when there is no conversation with this id. */
    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    /** Adds the message to the conversation with its receiver, which is created when missing. */
    public void sendMessage(EMMessage message) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(message.getTo());
            if (conversation == null) {
                conversation = new EMConversation(message.getTo());
                conversations.put(message.getTo(), conversation);
            }
            conversation.appendMessage(message);
        }
    }
}
