// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK: the conversation list.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Lists, in a list built in code, the conversations that have messages, newest first.
 */
public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        /**
         * The kit's listener gets only the conversation; this one also gets the row position.
         */
        void onListItemClicked(EMConversation conversation, int position);
    }

    private EaseConversationListItemClickListener listItemClickListener;
    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversations.get(position), position);
                }
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Conversations that have messages, the one with the latest message first. */
    public void refresh() {
        // The kit posts its refresh to a UI handler; this version changes the adapter directly, so
        // it must be called on the main thread.
        conversations.clear();
        Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (all) {
            for (EMConversation conversation : all.values()) {
                if (conversation.getLastMessage() != null) {
                    conversations.add(conversation);
                }
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        adapter.clear();
        for (EMConversation conversation : conversations) {
            EMMessage last = conversation.getLastMessage();
            // Unlike the kit's rows, which show an avatar, a time and an unread count, each row
            // here holds only the conversation id and the last text.
            adapter.add(conversation.conversationId() + ": " + last.getText());
        }
    }
}
