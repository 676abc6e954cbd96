/*
 * Shows the driver's orders for one status as a pull-to-refresh list and sends single-order
 * actions to the server. initViews reads the status filter and loads page 1. The two
 * loading-footer hooks either reload page 1 or fetch the next page through loadOrders, which keeps
 * the page counter in a field. The package-private action methods each post one order id with
 * their own response type, success listener and error listener. Results from child screens either
 * switch the main screen to its distribution tab or reload the list.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.adapter.OrderAdapter;

import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 功能: 订单管理列表
 */
public class DriverMyOrderFragment extends BasePullToRefreshListFragment {

    /**
     * Status filter sent as order_status with every list request; it is set once in initViews,
     * before the first load.
     */
    private String orderStatus;

    OrderAdapter adapter;

    /**
     * The container found through getContainerId must really be a ListView, or this cast throws
     * ClassCastException.
     */
    @Override
    protected BaseAdapter createAdapter(ViewGroup container) {
        return createAdapter((ListView) container);
    }

    /**
     * Both casts route binding to the OrderAdapter overload below, which also installs the row
     * click handler.
     */
    @Override
    protected void bindAdapter(ViewGroup container, BaseAdapter adapter) {
        setListAdapter((ListView) container, (OrderAdapter) adapter);
    }

    /**
     * The cast makes Java pick the more specific OrderAdapter overload. That overload calls
     * super.setListAdapter, which is not dispatched virtually, so the two methods do not call each
     * other in a loop.
     */
    @Override
    protected void setListAdapter(ListView listView, BaseAdapter adapter) {
        setListAdapter(listView, (OrderAdapter) adapter);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_my_order;
    }

    /**
     * Creates the adapter only on the first call and returns the same instance afterwards, but
     * replaces its action listener with a new OrderActionListener2 bound to this fragment on every
     * call.
     */
    protected OrderAdapter createAdapter(ListView listView) {
        if (adapter == null) {
            adapter = new OrderAdapter(getActivity());
        }
        adapter.setListener(new OrderActionListener2(this));
        return adapter;
    }


    TextView emptyView;

    /**
     * Current page; 1 is the first page. A refresh resets it and a load-more raises it before the
     * request is built, so three load-mores give 2, 3, 4 and a refresh brings it back to 1.
     */
    int page = 1;

    @Override
    protected void initViews(View layout) {
        super.initViews(layout);
        emptyView = (TextView) layout.findViewById(R.id.tv_empty_view);

        // Without arguments the filter falls back to "0". If arguments exist but lack the key,
        // Bundle.getString returns null, and that null is sent as order_status.
        if (getArguments() != null) {
            orderStatus = getArguments().getString("order_status");
        } else {
            orderStatus = "0";
        }

        // The first load runs here, after orderStatus is assigned, because loadOrders reads it.
        loadOrders(true);
    }


    /**
     * Every call reloads from page 1 after the base class's own handling, then returns true to the
     * base class.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        loadOrders(true);
        return true;
    }

    /**
     * Same as the hook above, except that it asks for the next page instead of page 1.
     */
    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        loadOrders(false);
        return true;
    }

    /**
     * The item click listener is set after the base class attaches the adapter, and it is bound to
     * this fragment.
     */
    protected void setListAdapter(ListView listView, OrderAdapter adapter) {
        super.setListAdapter(listView, adapter);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }


    void loadOrders(boolean isRefresh) {
        // The page is changed before the request, so the request always carries the new value and
        // isRefresh goes to both listeners with it.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.ORDER_LIST_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_status", orderStatus);
        params.put("page", page);

        OrderListCallback responseType = new OrderListCallback(this);
        OrderListSuccessListener listener = new OrderListSuccessListener(this, isRefresh);
        MyOrderLoadErrorListener errorListener = new MyOrderLoadErrorListener(this, isRefresh);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts only the order id to the confirm-order endpoint, using the void response type shared
     * with cancelOrder.
     */
    void payFreight(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.CONFIRM_ORDER_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        MyOrderVoidResponseType responseType = new MyOrderVoidResponseType(this);
        MyOrderCancelListener listener = new MyOrderCancelListener(this);
        MyOrderErrorListener errorListener = new MyOrderErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts the order id to the cancel-order endpoint; the list is not reloaded by this method
     * itself.
     */
    void cancelOrder(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.CANCEL_ORDER_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        MyOrderVoidResponseType responseType = new MyOrderVoidResponseType(this);
        CancelOrderSuccessListener listener = new CancelOrderSuccessListener(this);
        CancelOrderErrorListener errorListener = new CancelOrderErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts the order id to the remind endpoint, with the remind success and error listeners.
     */
    void remindOrder(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.REMIND_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        CancelOrderCallback responseType = new CancelOrderCallback(this);
        RemindSuccessListener listener = new RemindSuccessListener(this);
        RemindErrorListener errorListener = new RemindErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts the order id to the collect-order endpoint.
     */
    void collectOrder(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.COLLECT_ORDER_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        RemindCallback responseType = new RemindCallback(this);
        CollectOrderSuccessListener listener = new CollectOrderSuccessListener(this);
        CollectOrderErrorListener errorListener = new CollectOrderErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts the order id to the cancel-collect endpoint, with the uncollect success and error
     * listeners.
     */
    final void finishOrder(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.CANCEL_COLLECT_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        CollectOrderCallback responseType = new CollectOrderCallback(this);
        UncollectOrderSuccessListener listener = new UncollectOrderSuccessListener(this);
        UncollectOrderErrorListener errorListener = new UncollectOrderErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts the order id to the evaluate-order endpoint.
     */
    final void evaluateOrder(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.EVALUATE_ORDER_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        UncollectOrderCallback responseType = new UncollectOrderCallback(this);
        DeleteOrderSuccessListener listener = new DeleteOrderSuccessListener(this);
        DeleteOrderErrorListener errorListener = new DeleteOrderErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry an intent are handled, and request codes 13, 12 and 16 share
        // one path.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 13 || requestCode == 12 || requestCode == 16) {
                // A refind extra, as returned by the timeout screens in this package, switches
                // tabs instead of reloading. Only the key's presence matters, not its value.
                if (data.hasExtra("refind")) {
                    // Requires this fragment to sit inside a parent fragment whose activity is
                    // MainActivity, and requires the first fragment in that activity's manager to
                    // be a MainFragment.
                    List<Fragment> fs = ((MainActivity) getParentFragment().getActivity()).getSupportFragmentManager().getFragments();
                    if (null != fs && fs.size() > 0) {
                        MainFragment f = (MainFragment) fs.get(0);
                        f.getTabHost().setCurrentTabByTag("distribution");
                    }
                } else {
                    // Any other result from these codes reloads from page 1, so changes made on
                    // the child screen appear.
                    loadOrders(true);
                }
            }
        }
    }
}
