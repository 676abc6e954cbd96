// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK: the chat screen.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * Shows one conversation, built in code: its messages, an input and a send button.
 */
public class EaseChatFragment extends Fragment {
    private String toChatUsername;
    private String toName;
    private ArrayAdapter<String> adapter;
    private EditText input;

    /** Arguments: "userId" (the other user's chat name), "name" (shown as the title). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kit's chatType argument is not read, so every chat here is one-to-one.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");
        toName = args.getString("name");

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(toName != null ? toName : toChatUsername);
        root.addView(title);

        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(input.getText().toString());
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        // Unlike the kit's chat screen, messages are reloaded only here and after a send. Messages
        // that arrive later are not shown until the view is rebuilt.
        refresh();
        return root;
    }

    private void sendTextMessage(String content) {
        if (content.trim().length() == 0) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        input.setText("");
        refresh();
    }

    private void refresh() {
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation == null) {
            return;
        }
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage message : conversation.getAllMessages()) {
            String sender = message.getFrom() != null && message.getFrom().equals(me) ? "我"
                    : (toName != null ? toName : message.getFrom());
            adapter.add(sender + ": " + message.getText());
        }
    }
}
