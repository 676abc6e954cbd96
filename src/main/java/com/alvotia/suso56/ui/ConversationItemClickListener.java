/*
 * Opens the chat screen when a conversation row is tapped. The conversation id is passed as a long
 * under the "userId" extra, and the held activity starts the new screen.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * 会话消息列表点击监听
 */
class ConversationItemClickListener implements EaseConversationListFragment.EaseConversationListItemClickListener {
    final EMMessageActivity activity;

    ConversationItemClickListener(EMMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListItemClicked(EMConversation conversation, int position) {
        // Long.parseLong throws NumberFormatException unless the conversation id is a plain
        // decimal number, so only numeric ids can open a chat.
        activity.startActivity(new Intent(activity, EMChatActivity.class)
                .putExtra("userId", Long.parseLong(conversation.conversationId())));
    }
}
