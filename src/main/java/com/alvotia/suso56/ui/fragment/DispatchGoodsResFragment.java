/*
 * Lists, page by page, the goods published (publish_type 1) by the user held in UserCache, so one
 * can be picked for dispatch. The intent's "type" decides whether a driver_id extra (type 2) or a
 * carsource_id extra (type 1) is read. Each list row click goes to a listener built with this
 * fragment. Refresh, load-more and returns from request codes 36 and 38 all go through loadGoods,
 * which keeps the page counter.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter;

import java.util.HashMap;

public class DispatchGoodsResFragment extends BasePullToRefreshListFragment {

    TextView emptyView;
    int page;
    ShipperTradeAdapter adapter;
    int type;
    /**
     * Set only when type is 1, just as driverId is set only when type is 2; otherwise both stay 0.
     */
    long carSourceId;
    long driverId;
    private User driver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_goods;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected BaseAdapter createAdapter(ViewGroup parent) {
        return obtainAdapter((ListView) parent);
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        loadGoods(false);
        return true;
    }

    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        loadGoods(true);
        return true;
    }

    @Override
    protected void initViews(View convertView) {
        super.initViews(convertView);
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 2) {
            driverId = getActivity().getIntent().getLongExtra("driver_id", 0);
        } else if (type == 1) {
            carSourceId = getActivity().getIntent().getLongExtra("carsource_id", 0);
        }
        emptyView = (TextView) convertView.findViewById(R.id.tv_empty_view);
        // driver must be loaded before loadGoods, since each request sends its user id.
        driver = UserCache.loadItems().getValue();
        loadGoods(true);
    }

    protected ShipperTradeAdapter obtainAdapter(ListView parent) {
        if (adapter == null) {
            adapter = new ShipperTradeAdapter(getActivity());
        }
        // The listener is set on every call, including when the existing adapter is reused.
        adapter.setListener(new DispatchTradeClickListener(this));
        return adapter;
    }

    private void loadGoods(final boolean clearData) {
        // true restarts at page 1; false moves to the next page, for example from 1 to 2.
        if (clearData) {
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("user_id", driver.getUser_id());
        params.put("publish_type", 1);

        GoodsListCallback handler = new GoodsListCallback(this);
        GoodsListListener listener = new GoodsListListener(this, clearData);
        // The success listener and the error listener both receive clearData.
        GoodsErrorListener errorLisetner = new GoodsErrorListener(this, clearData);
        ApiClient.request(ApiUrls.USER_PUBLISH_URL, params, handler, listener, errorLisetner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code refreshes from page 1, but only for an OK result that carries data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 36) {
                loadGoods(true);
            }

            if (requestCode == 38) {
                loadGoods(true);
            }
        }
    }

}
