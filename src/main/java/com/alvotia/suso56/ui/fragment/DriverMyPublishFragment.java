/*
 * Lists the trades the current driver has published in a pull-to-refresh swipe list, paged by
 * number and filtered by the cached user's id. initViews loads the user from UserCache before the
 * first load, since loadPublishes reads it. The loading-footer hooks reload page 1 or fetch the
 * next page. Rows get a PublishListActionListener bound to this fragment, and deletePublish
 * removes one entry by id. Returning with request code 36 reloads the list.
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
import com.alvotia.suso56.ui.adapter.DriverTradeAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

/**
 * 功能: 个人中心已发布
 * 详情: 用于司机我的发布
 */
public class DriverMyPublishFragment extends BasePullToRefreshSwipeListFragment {

    /**
     * The container must be a SwipeListView, or the cast throws ClassCastException.
     */
    @Override
    protected BaseAdapter createAdapter(ViewGroup container) {
        return createAdapter((SwipeListView) container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_my_publish;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    /**
     * Each call reloads from page 1 after the base class's handling, then returns true.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        loadPublishes(true);
        return true;
    }

    /**
     * Each call fetches the next page after the base class's handling.
     */
    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        loadPublishes(false);
        return true;
    }

    TextView emptyView;

    private User user;
    /**
     * Starts at 0, but the first loadPublishes(true) sets it to 1 before any request is sent.
     */
    int page;

    @Override
    protected void initViews(View layout) {
        super.initViews(layout);
        emptyView = (TextView) layout.findViewById(R.id.tv_empty_view);
        // The user must be loaded before loadPublishes, which reads its user id; a null cached
        // value would fail there.
        user = UserCache.loadItems().getValue();

        loadPublishes(true);
    }

    DriverTradeAdapter adapter;

    /**
     * Creates the adapter once and reuses it, but gives it a new action listener bound to this
     * fragment on each call.
     */
    protected DriverTradeAdapter createAdapter(SwipeListView listView) {
        if (adapter == null) {
            adapter = new DriverTradeAdapter(getActivity());
        }
        adapter.setListener(new PublishListActionListener(this));
        return adapter;
    }

    //删除发货单
    void deletePublish(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        // Sends only the id to the delete-publish endpoint; this method does not reload the list
        // itself.
        String reqUrl = ApiUrls.DEL_PUBLISH_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        MyPublishVoidResponseType responseType = new MyPublishVoidResponseType(this);
        MyPublishDeleteListener2 listener = new MyPublishDeleteListener2(this);
        MyPublishErrorListener2 errorListener = new MyPublishErrorListener2(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    final void loadPublishes(boolean isRefresh) {
        // A refresh resets the page to 1, and a load-more raises it first, for example 1, then 2,
        // then 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.USER_PUBLISH_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("user_id", user.getUser_id());

        MyPublishListResponseType responseType = new MyPublishListResponseType(this);
        MyPublishListLoadListener listener = new MyPublishListLoadListener(this, isRefresh);
        MyPublishListErrorListener2 errorListener = new MyPublishListErrorListener2(this, isRefresh);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            // Only an OK result with data and request code 36 triggers a reload from page 1.
            if (requestCode == 36) {
                loadPublishes(true);
            }
        }
    }
}
