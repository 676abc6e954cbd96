/*
 * Lists system messages in a pull-to-refresh swipe list, fetching them from MESSAGE_LIST_URL when
 * the views are initialised and again whenever the loading footer is hidden. The adapter's action
 * listener is bound to both the swipe list and this fragment, and deleteMessage sends a delete
 * request by id. The search icon's click listener is given this fragment, and searchMessages
 * filters the messages field by exact title and shows the matches through loadData.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Message;
import com.alvotia.suso56.ui.adapter.MessageAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息界面
 */
public class SystemMessageFragment extends BasePullToRefreshSwipeListFragment {

    /**
     * searchMessages filters this list; while it is null, every search finds nothing.
     */
    List<Message> messages;
    MessageAdapter messageAdapter;
    /**
     * 搜索框
     */
    EditText searchEditText;
    private ImageView searchView;

    @Override
    protected BaseAdapter createAdapter(ViewGroup parent) {
        return createMessageAdapter((SwipeListView) parent);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_message;
    }

    protected MessageAdapter createMessageAdapter(SwipeListView list) {
        // The adapter is created once and reused, but its action listener is replaced on every
        // call with one tied to the given list.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(getActivity());
        }
        messageAdapter.setListener(new SystemMessageActionListener(this, list));
        return messageAdapter;
    }

    @Override
    protected boolean hideLoadingFooter() {
        // Hiding the footer also starts a new message request; the base class receives true.
        super.hideLoadingFooter();
        loadMessages();
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        return true;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        loadMessages();
        searchEditText = (EditText) v.findViewById(R.id.et_search_content);
        searchView = (ImageView) v.findViewById(R.id.iv_search_msg);
        searchView.setOnClickListener(new SystemMessageSearchClickListener(this));
    }

    /**
     * 搜索消息
     */
    void searchMessages(String message) {
        List<Message> list = new ArrayList<Message>();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                // The match is exact, case-sensitive equality on the whole title, so a partial
                // word finds nothing.
                if (messages.get(i).getTitle().equals(message)) {
                    list.add(messages.get(i));
                }
            }
        }
        // With no match, a toast is shown and the list keeps its current contents.
        if (list.size() > 0) {
            loadData(list, messageAdapter);
        } else {
            AppBaseActivity.showToast("没有您要搜索的消息！");
        }
    }

    //获取系统消息
    final void loadMessages() {
        showLoadingRes(R.string.dialog_request_msg);
        // The list request sends an empty parameter map.
        HashMap<String, Object> params = new HashMap<String, Object>();

        SystemMessageListResponseType type = new SystemMessageListResponseType(this);
        RequestHelper.request(ApiUrls.MESSAGE_LIST_URL, params, type, new SystemMessageListResponseListener(this), new SystemMessageListErrorListener(this));
    }

    //删除系统信息
    void deleteMessage(String id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The message id is sent as a string under the key id.
        params.put("id", id);

        SystemMessageObjectResponseType type = new SystemMessageObjectResponseType(this);
        RequestHelper.request(ApiUrls.DEL_MESSAGE_URL, params, type, new SystemMessageDeleteResponseListener(this), new SystemMessageErrorListener(this));
    }

}
