/*
 * Shows the current shipper's published listings in a pull-to-refresh swipe list and pages them
 * from the server. Both footer hooks of the base class are overridden to call loadPage: hiding the
 * footer reloads page 1 and showing it fetches the next page. The listeners loadPage builds are
 * told whether to replace or append. initViews takes the user from UserCache before the first
 * load, because every page request sends that user's user_id. Item actions go through a listener
 * set on the adapter, and requestUserById sends an item id to the delete-publish endpoint.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter2;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

public class ShipperSendManagerFragment extends BasePullToRefreshSwipeListFragment {

    private User user;
    private TextView submitView;
    TextView emptyView;
    ShipperTradeAdapter2 adapter;
    /**
     * One-based number of the last page requested; loadPage changes it before the request is sent.
     */
    int page;

    @Override
    protected BaseAdapter createAdapter(ViewGroup rootView) {
        return getOrCreateAdapter((SwipeListView) rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_send_manager;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected boolean hideLoadingFooter() {
        // Each hook runs the base behaviour first, then starts a request, and always reports true.
        super.hideLoadingFooter();
        loadPage(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        loadPage(false);
        return true;
    }

    @Override
    protected void initViews(View content) {
        super.initViews(content);
        emptyView = (TextView) content.findViewById(R.id.tv_empty_view);

        submitView = (TextView) content.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(new SendManagerAddClickListener(this));

        user = UserCache.loadItems().getValue();
        loadPage(true);
    }

    /**
     * The adapter is created once and reused, but a new SendManagerItemListener is set on it on
     * every call.
     */
    protected ShipperTradeAdapter2 getOrCreateAdapter(SwipeListView listView) {
        if (adapter == null) {
            adapter = new ShipperTradeAdapter2(getActivity());
        }
        adapter.setListener(new SendManagerItemListener(this));
        return adapter;
    }

    void requestUserById(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", id);
        SendManagerDeleteResponseType callback = new SendManagerDeleteResponseType(this);
        RequestHelper.request(ApiUrls.DEL_PUBLISH_URL, paramsMap, callback, new SendManagerDeleteListener(this), new SendManagerErrorListener(this));
    }

    final void loadPage(boolean isReplace) {
        // Example: after pages 1 to 3 have loaded, a refresh sets page back to 1, while a
        // load-more sets it to 4.
        if (isReplace) {
            page = 1;
        } else {
            ++page;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("page", page);
        // user must already be assigned here; initViews sets it before its first loadPage call,
        // and a null user would throw a NullPointerException.
        paramsMap.put("user_id", user.getUser_id());
        SendManagerListResponseType callback = new SendManagerListResponseType(this);
        RequestHelper.request(ApiUrls.USER_PUBLISH_URL, paramsMap, callback, new SendManagerLoadListener(this, isReplace), new SendManagerLoadErrorListener(this, isReplace));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 36 and 38 both refresh from page 1; any other code, a non-OK result or a
        // null intent leaves the list unchanged.
        if(resultCode == Activity.RESULT_OK && data != null) {
            if(requestCode == 36){
                loadPage(true);
            }
            if(requestCode == 38){
                loadPage(true);
            }
        }
    }
}
