/*
 * Builds the paged favourites list on BasePullToRefreshListFragment. hideLoadingFooter reloads
 * from page 1 and showLoadingFooter fetches the next page, both through loadPage. pageNo is the
 * page cursor: loadPage(true) resets it to 1, loadPage(false) adds one before the request, and
 * CollectionListListener is told which case applies. cancelCollection removes a single favourite
 * by id.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.CollectionAdapter;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

/**
 * 我的收藏
 */
public class MyCollectionFragment extends BasePullToRefreshListFragment {

    /**
     * Page number sent with the next request; it changes before each request is made.
     */
    private int pageNo = 1;
    CollectionAdapter adapter6;
    TextView emptyView;

    @Override
    protected BaseAdapter createAdapter(ViewGroup listContainer) {
        return getAdapter((ListView) listContainer);
    }

    @Override
    protected void onContainerReady(ViewGroup listContainer) {
        onListContainerReady((ListView) listContainer);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    /**
     * Calls the base method, then restarts from page 1, and always returns true.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();

        loadPage(true);

        return true;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        loadPage(true);
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();

        loadPage(false);

        return true;
    }

    protected CollectionAdapter getAdapter(ListView listView) {
        // The adapter is created once and reused, but a new item listener is set on every call.
        if (adapter6 == null) {
            adapter6 = new CollectionAdapter(getActivity());
        }
        adapter6.setItemListener(new CollectionItemListener(this));
        return adapter6;
    }

    @Override
    protected void onListContainerReady(ListView listView) {
        super.onListContainerReady(listView);
        listView.setOnItemClickListener(new CollectionItemClickListener(this));
    }


    /**
     * 取消收藏
     */
    void cancelCollection(long collectId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", collectId);
        RequestHelper.get(
                ApiUrls.CANCEL_COLLECT_URL, params,
                new CollectionCallback(this),
                new CancelCollectListener(this),
                new CancelCollectErrorListener2(this));
    }

    /**
     * 拉取我的收藏列表
     */
    final void loadPage(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        } else {
            // For example, after the first load asks for page 1, two footer loads ask for pages 2
            // and 3.
            pageNo++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", pageNo);

        CollectionListResponseType responseType = new CollectionListResponseType(
                this);
        // CollectionListListener gets the refresh flag so it can tell a reload from an added page.
        RequestHelper.get(
                ApiUrls.MY_COLLECT_URL, params, responseType,
                new CollectionListListener(this, refresh),
                new CollectionListErrorListener(this));
    }

}
