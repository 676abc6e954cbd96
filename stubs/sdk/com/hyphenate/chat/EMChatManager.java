// Stand-in for the Hyphenate (Easemob) chat SDK: conversations, kept in memory per logged-in user.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    /** The map itself: callers lock it while they iterate. */
    public Map<String, EMConversation> getAllConversations() {
        return conversationsOf(String.valueOf(EMClient.getInstance().getCurrentUser()));
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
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

    /**
     * Adds the message to the sender's conversation with its receiver and to the receiver's
     * conversation with its sender, each created when missing.
     */
    public void sendMessage(EMMessage message) {
        // Unlike the SDK, nothing is sent to a server and no status or callback is set. The
        // message only goes into the two users' in-memory conversations on this device.
        String from = String.valueOf(message.getFrom());
        append(conversationsOf(from), message.getTo(), message);
        if (!from.equals(message.getTo())) {
            append(conversationsOf(message.getTo()), from, message);
        }
    }

    private static void append(Map<String, EMConversation> conversations, String id, EMMessage message) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id);
                conversations.put(id, conversation);
            }
            conversation.appendMessage(message);
        }
    }
}
