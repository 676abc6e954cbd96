/*
 * Shows a paged, pull-to-refresh list of the shipper's orders for the status passed in the
 * arguments. The base class asks for the adapter and its binding through the overrides, and calls
 * hideLoadingFooter and showLoadingFooter, which refresh or load the next page through
 * requestOrders. The adapter's OrderActionListener and the item-click listener call back into the
 * package-private action methods. Each of those shows a loading dialog and posts one request with
 * its own parser, response listener and error listener. Two dialogs gather cancel and refund
 * reasons, and onActivityResult either refreshes the list or switches the host to the
 * "distribution" tab.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.adapter.ShipperOrderAdapter;
import com.alvotia.widget.CustomDialog;

import java.util.HashMap;
import java.util.List;

public class ShipperMyOrderFragment extends BasePullToRefreshListFragment {

    /**
     * Created once and reused, so every createAdapter call returns the same instance.
     */
    ShipperOrderAdapter orderAdapter;
    /**
     * Shared by refresh and load-more. A refresh resets it to 1, and each load-more raises it
     * before the request is sent.
     */
    int pageIndex = 1;
    TextView emptyView;
    private String orderStatus;

    @Override
    protected BaseAdapter createAdapter(ViewGroup container) {
        return obtainAdapter((ListView) container);
    }

    @Override
    protected void bindAdapter(ViewGroup container, BaseAdapter adapter) {
        setupListView((ListView) container, (ShipperOrderAdapter) adapter);
    }

    /**
     * This override routes to setupListView, which calls super.setListAdapter. Calling
     * this.setListAdapter there would recurse.
     */
    @Override
    protected void setListAdapter(ListView listView, BaseAdapter adapter) {
        setupListView(listView, (ShipperOrderAdapter) adapter);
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
     * The adapter is created only once, but a new OrderActionListener is attached on every call.
     */
    protected ShipperOrderAdapter obtainAdapter(ListView listView) {
        if (orderAdapter == null) {
            orderAdapter = new ShipperOrderAdapter(getActivity());
        }
        orderAdapter.setListener(new OrderActionListener(this));
        return orderAdapter;
    }

    @Override
    protected void initViews(View mainView) {
        super.initViews(mainView);
        emptyView = (TextView) mainView.findViewById(R.id.tv_empty_view);
        // "0" applies only when there are no arguments. With arguments lacking "order_status",
        // Bundle.getString returns null and that null is posted.
        orderStatus = "0";
        if (getArguments() != null) {
            orderStatus = getArguments().getString("order_status");
        }
        requestOrders(true);
    }

    /**
     * Pull-to-refresh arrives here and reloads page 1.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        requestOrders(true);
        return true;
    }

    /**
     * Reaching the footer loads the next page. For example, after two loads pageIndex is 3.
     */
    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        requestOrders(false);
        return true;
    }

    protected void setupListView(ListView listView, ShipperOrderAdapter adapter) {
        super.setListAdapter(listView, adapter);
        listView.setOnItemClickListener(new ShipperOrderItemClickListener(this));
    }


    /**
     * isRefresh is also handed to the response listener, so it can tell a replacement apart from
     * an appended page.
     */
    void requestOrders(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_status", orderStatus);
        params.put("page", pageIndex);
        ShipperOrderListCallback parser = new ShipperOrderListCallback(this);
        RequestHelper.post(ApiUrls.ORDER_LIST_URL, params, parser,
                new OrderListResponseListener(this, isRefresh), new ShipperOrderCountErrorListener(this));
    }

    /**
     * 取消订单对话框.
     */
    void showCancelDialog(final Order order) {
        // Inflated without a parent. The dialog's positive listener gets the four reason buttons,
        // the free-text field and the refund checkbox, and reads them when it is pressed.
        View vd = LayoutInflater.from(getActivity()).inflate(R.layout.layout_cancel_dialog, null);
        final RadioButton rb1 = (RadioButton) vd.findViewById(R.id.rb_1);
        final RadioButton rb2 = (RadioButton) vd.findViewById(R.id.rb_2);
        final RadioButton rb3 = (RadioButton) vd.findViewById(R.id.rb_3);
        final RadioButton rb4 = (RadioButton) vd.findViewById(R.id.rb_4);
        final EditText etReason = (EditText) vd.findViewById(R.id.et_reason);
        final CheckBox cbIsRefund = (CheckBox) vd.findViewById(R.id.cb_is_refund);
        CustomDialog.CustomDialogBuilder customBuilder = new CustomDialog.CustomDialogBuilder(getActivity());
        customBuilder.setTitle("订单取消");
        customBuilder.setContentView(vd);
        customBuilder.setPositiveButton("确定", new CancelReasonClickListener(this, rb1, rb2, rb3, rb4, etReason, cbIsRefund, order));
        // A null negative listener means "取消" only dismisses the dialog.
        customBuilder.setNegativeButton("取消", null);
        CustomDialog customDialog = customBuilder.create();
        customDialog.show();
    }

    /**
     * 退款原因选择.
     */
    void showRefundDialog(final Order order, final int isRefundOrder) {
        View vd = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_deposit_dialog, null);
        TextView tvWarm = (TextView) vd.findViewById(R.id.tv_warm);
        // The amount shown is the order's deposit string as received, followed by the yuan unit.
        tvWarm.setText("退款金额为" + order.getDeposit() + "元,请选择退款原因(必选)");
        final RadioButton rb1 = (RadioButton) vd.findViewById(R.id.rb_1);
        final RadioButton rb2 = (RadioButton) vd.findViewById(R.id.rb_2);
        final RadioButton rb3 = (RadioButton) vd.findViewById(R.id.rb_3);
        final RadioButton rb4 = (RadioButton) vd.findViewById(R.id.rb_4);
        final RadioButton rb5 = (RadioButton) vd.findViewById(R.id.rb_5);
        final EditText etReason = (EditText) vd.findViewById(R.id.et_reason);
        final CheckBox cbIsRefund = (CheckBox) vd.findViewById(R.id.cb_is_cancel);
        // A mode of 2 hides the "also cancel" checkbox. In submitRefund, the "cancel" value is
        // sent only for mode 1, so the two stay consistent.
        if (isRefundOrder == 2) {
            cbIsRefund.setVisibility(View.GONE);
        }
        CustomDialog.CustomDialogBuilder customBuilder = new CustomDialog.CustomDialogBuilder(getActivity());
        customBuilder.setTitle("选择退款原因");
        customBuilder.setContentView(vd);
        customBuilder.setPositiveButton("确定", new RefundDialogClickListener(this, rb1, rb2, rb3, rb4, rb5, etReason, cbIsRefund, order, isRefundOrder));
        customBuilder.setNegativeButton("取消", null);
        CustomDialog customDialog = customBuilder.create();
        customDialog.show();
    }

    /**
     * 提交退款原因.
     */
     final void submitRefund(long id, float reason_id, String reason, int cancel, int isRefundOrder) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("refunds_id", reason_id);
        params.put("refunds_remark", reason);
        if (isRefundOrder == 1) {
            params.put("cancel", cancel);
        }
        MyOrderCallback parser = new MyOrderCallback(this);
        RequestHelper.post(ApiUrls.REFUNDS_ORDER_URL, params, parser,
                new MyOrderRefundListener(this), new ShipperFragmentErrorListener(this));
    }

    /**
     * 确认取消订单.
     */
     final void cancelOrderWithReason(long id, float reason_id, String reason, int is_refunds) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("reason_id", reason_id);
        params.put("reason", reason);
        params.put("is_refunds", is_refunds);
        ShipperObjectCallback parser = new ShipperObjectCallback(this);
        RequestHelper.post(ApiUrls.CANCEL_ORDER_URL, params, parser,
                new CancelOrderResponseListener(this), new ShipperOrderErrorListenerB(this));
    }

    /**
     * The entered amount is sent as a string under "money" to the confirm-order endpoint.
     */
    void submitPrice(long id, String volume) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("money", volume);
        ShipperObjectCallbackB parser = new ShipperObjectCallbackB(this);
        RequestHelper.post(ApiUrls.CONFIRM_ORDER_URL, params, parser,
                new ConfirmOrderResponseListener(this), new ShipperOrderErrorListenerC(this));
    }

    /**
     * Only the id is sent here, to the cancel endpoint. The response goes to
     * CancelOrderFailListener.
     */
    void rejectOrder(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        ShipperObjectCallbackC parser = new ShipperObjectCallbackC(this);
        RequestHelper.post(ApiUrls.CANCEL_ORDER_URL, params, parser,
                new CancelOrderFailListener(this), new ShipperOrderErrorListenerD(this));
    }

    /**
     * Posts only the id, to ApiUrls.START_ORDER_URL.
     */
    void deleteOrder(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        ShipperObjectCallbackD parser = new ShipperObjectCallbackD(this);
        RequestHelper.post(ApiUrls.START_ORDER_URL, params, parser,
                new DeleteOrderResponseListener(this), new ShipperOrderErrorListenerE(this));
    }

    void collectOrder(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        ShipperObjectCallbackE parser = new ShipperObjectCallbackE(this);
        RequestHelper.post(ApiUrls.COLLECT_ORDER_URL, params, parser,
                new FavoriteOrderResponseListener(this), new ShipperOrderErrorListenerF(this));
    }

    void cancelCollectOrder(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        ShipperObjectCallbackF parser = new ShipperObjectCallbackF(this);
        RequestHelper.post(ApiUrls.CANCEL_COLLECT_URL, params, parser,
                new UnfavoriteOrderResponseListener(this), new ShipperOrderErrorListenerG(this));
    }

    /**
     * Despite its name, this posts the id to ApiUrls.REMIND_URL.
     */
    final void loadOrderDetail(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        ShipperObjectCallbackG parser = new ShipperObjectCallbackG(this);
        RequestHelper.post(ApiUrls.REMIND_URL, params, parser,
                new RemindOrderResponseListener(this), new ShipperOrderErrorListenerH(this));
    }

    /**
     * The car count goes to the finish-order endpoint under "user_cars".
     */
    void updateCarCount(long id, int car_num) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("user_cars", car_num);
        ShipperObjectCallbackH parser = new ShipperObjectCallbackH(this);
        RequestHelper.post(ApiUrls.FINISH_ORDER_URL, params, parser,
                new ConfirmReceiptResponseListener(this), new ShipperOrderErrorListenerI(this));
    }

     /**
      * Only the password and car count go to the password-check endpoint. The order id travels to
      * ConfirmReceiptWithIdListener together with car_num, for the step after the check.
      */
     final void payOrder(String password, long id, int car_num) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pay_password", password);
        params.put("user_cars", car_num);
        ShipperObjectCallbackI parser = new ShipperObjectCallbackI(this);
        RequestHelper.post(ApiUrls.CHECK_PAY_PASSWORD_URL, params, parser,
                new ConfirmReceiptWithIdListener(this, id, car_num), new ShipperOrderErrorListenerJ(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Only request codes 13, 16 and 17 are handled, and only when an intent came back with
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK && returnIntent != null) {
            if (requestCode == 13 || requestCode == 17 || requestCode == 16) {
                // A "refind" extra switches tabs instead of refreshing. The host is reached
                // through the parent fragment's activity, and the first fragment in its manager is
                // cast to MainFragment to select the "distribution" tab.
                if (returnIntent.hasExtra("refind")) {
                    MainActivity activity = (MainActivity) getParentFragment().getActivity();
                    List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        ((MainFragment) fragments.get(0)).getTabHost().setCurrentTabByTag("distribution");
                    }
                } else {
                    requestOrders(true);
                }
            }

        }
    }


}
