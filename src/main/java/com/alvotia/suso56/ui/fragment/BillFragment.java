/*
 * Shows the user's bills as a paged, pull-to-refresh list. initViews loads page 1. After that, the
 * base class's footer callbacks drive loading: hideLoadingFooter refetches from page 1 and
 * showLoadingFooter asks for the next page. Each request passes through requestBills, which sets
 * the page counter and hands the response and any error to helper listener objects built with this
 * fragment. The adapter is created once and reused.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.net.ApiClient;
import app.common.ApiUrls;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.BillAdapter;

import java.util.HashMap;

public class BillFragment extends BasePullToRefreshListFragment {

    /**
     * Holds the last requested page. It is reset to 1 on refresh and increased by one on each
     * load-more.
     */
    int page;
    BillAdapter adapter;
    TextView emptyView;
    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        requestBills(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        requestBills(false);
        return true;
    }

    @Override
    protected void onListContainerReady(ListView listView) {
        super.onListContainerReady(listView);
        // Item taps go to BillItemClickListener, which is built with this fragment.
        listView.setOnItemClickListener(new BillItemClickListener(this));
    }

    @Override
    protected BaseAdapter createAdapter(ViewGroup listContainer) {
        return getBillAdapter((ListView) listContainer);
    }

    @Override
    protected void onContainerReady(ViewGroup listContainer) {
        // The container is cast to ListView and forwarded, so the item click listener is also
        // attached through this path.
        onListContainerReady((ListView)listContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        requestBills(true);
    }

    protected BillAdapter getBillAdapter(ListView listView){
        // The adapter is created lazily, so repeated createAdapter calls return the same instance
        // bound to this activity.
        if (adapter == null){
            adapter = new BillAdapter(this.getActivity());
        }
        return adapter;
    }

    /**
     * 获取账单列表
     */
    private void requestBills(boolean isReflash) {
        // The counter changes before the request is sent. After a refresh, page is 1; two
        // load-mores then send page 2 and page 3.
        if (isReflash){
            page = 1;
        }else{
            page += 1;
        }
        // The loading dialog appears before the request is sent, and the listener objects receive
        // the outcome.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        BillListResponseType responseType = new BillListResponseType(this);
        ApiClient.get(ApiUrls.USER_BILL_URL,map,responseType,new BillLoadListener(this,isReflash),new BillErrorListener(this));
    }
}
