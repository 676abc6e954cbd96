/*
 * Turns a click on a contact into opening EMChatActivity for that contact.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;

import com.hyphenate.easeui.ui.EaseContactListFragment;

/**
 * 好友列表点击监听：打开与该好友的聊天
 */
class EMContactItemClickListener implements EaseContactListFragment.EaseContactListItemClickListener {
    final EMContactActivity activity;

    EMContactItemClickListener(EMContactActivity activity) {
        this.activity = activity;
    }

    /**
     * username must parse as a decimal long; otherwise Long.parseLong throws NumberFormatException
     * and no chat opens.
     */
    @Override
    public void onListItemClicked(String username) {
        // The chat user name is the user id, passed on as the long extra "userId".
        activity.startActivity(new Intent(activity, EMChatActivity.class)
                .putExtra("userId", Long.parseLong(username)));
    }
}
