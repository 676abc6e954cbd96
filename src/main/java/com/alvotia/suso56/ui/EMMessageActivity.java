/*
 * Shows the EaseUI conversation list in the R.id.fl_chat container of the same chat layout the
 * contact screen uses, and hands row clicks to ConversationItemClickListener built with this
 * activity.
 */
package com.alvotia.suso56.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alvotia.suso56.R;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

public class EMMessageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setContentView must create R.id.fl_chat before
        // initConversationFragment adds the list into it.
        initLayout();
        initConversationFragment();
    }

    private void initLayout() {
        setContentView(R.layout.activity_em_chat);
    }

    private void initConversationFragment() {
        EaseConversationListFragment conversationListFragment = new EaseConversationListFragment();
        // Set the listener before the fragment is added so the list has its click handler from the
        // start.
        conversationListFragment.setConversationListItemClickListener(new ConversationItemClickListener(this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_chat, conversationListFragment).commit();
    }

}
