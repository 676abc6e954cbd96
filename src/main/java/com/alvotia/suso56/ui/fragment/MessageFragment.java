/*
 * Instant-messaging screen that lists the user's chat conversations and fetches profile data for
 * the other participants. Each onResume reads every conversation from the Hyphenate EMClient chat
 * manager and drops those with no messages. It sorts the rest by last-message time with
 * PairTimeComparator and keeps the result in conversationList. It then sends the conversation IDs
 * to the chat-head URL, and separate callback objects receive the reply. The back button closes
 * the screen without a result, and the add-friend button opens ContactActicity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ConversationBean;
import com.alvotia.suso56.model.EMUser;
import com.alvotia.suso56.ui.ContactActicity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import app.log.Logger;
import app.common.JsonUtils;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 即时通讯
 */
public class MessageFragment extends AppBaseFragment implements View.OnClickListener {

    private ImageView backButton;
    private TextView addFriendButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        addFriendButton = (TextView) view.findViewById(R.id.tv_add_friend);
        addFriendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishWithoutResult();
        } else if (v.getId() == R.id.tv_add_friend) {
            startActivity(new Intent(getActivity(), ContactActicity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<ConversationBean> conversations;

    List<EMUser> users;

    boolean isLoading = false;

    /**
     * Replaces conversationList each time it runs, then collects one conversation ID per entry, in
     * sorted order, for the user lookup.
     */
    private void loadConversations() {

        conversationList = getConversations();
        ArrayList<String> userNames = new ArrayList<>();
        for (int i = 0; i < conversationList.size(); i++) {
            userNames.add(conversationList.get(i).conversationId());
        }
        // Runs even when there are no conversations, and then sends an empty userIds list.
        requestUsers(userNames);
    }

    private void requestUsers(ArrayList<String> userNames) {
        // Shows the loading dialog before the request; the callback objects built below receive
        // this fragment so they can act on it.
        showLoadingRes(R.string.dialog_request_msg);
        JsonUtils.toJson(userNames);
        HashMap<String, Object> kv = new HashMap<>();
        kv.put("userIds", userNames);
        ApiClient.request(ApiUrls.CHAT_GET_HEAD_URL, kv, new MessageUsersCallback(this), new MessageUsersResponseListener(this), new MessageErrorListener(this));
    }

    List<EMConversation> conversationList;

    protected List<EMConversation> getConversations() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 排序
        Log.e("EMConversation", conversations.toString());
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Locks the SDK's conversation map while its values are iterated, so other code that locks
        // the same map cannot change it during the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, because getLastMessage() is needed
                // for the sort key.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the trace is printed and the list keeps its unsorted order rather
        // than failing the screen.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the timestamps and keeps only the conversations, in sorted order.
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new PairTimeComparator(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up conversations that changed while another screen was
        // in front.
        loadConversations();
        Logger.log("onResume() ");
    }

}
