/*
 * Shows a pending order with its creation time and a three-hour countdown, and lets the user
 * cancel it or send a reminder. Both buttons open dialogs whose positive-button listeners are
 * built with this fragment. The static callCancelOrder and callRemindOrder give other classes in
 * this package a way into the private request methods. The countdown starts only after bindViews
 * has found an order, and onDestroy cancels it.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.widget.CustomDialog;
import app.common.ApiUrls;
import app.common.TickCountdownTimer;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.util.HashMap;

/**
 * 待确认Fragment
 *
 */
public class DriverDaiquerenFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Package-private, like countDownView, so other classes in this package can reach the order
     * and the countdown text.
     */
    OrderDetail order;
    private TextView orderTimeView;
    TextView countDownView;
    private TextView cancelOrderView;
    private TextView remindOrdersView;
    private TickCountdownTimer countDownTimer;

    /**
     * Static bridge into the private cancelOrder for classes in this package that hold the
     * fragment; callRemindOrder below does the same for remindOrder.
     */
    static void callCancelOrder(DriverDaiquerenFragment fragment, long orderId) {
        fragment.cancelOrder(orderId);
    }

    static void callRemindOrder(DriverDaiquerenFragment fragment, long orderId) {
        fragment.remindOrder(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_daiqueren;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);

        // bindViews finishes the fragment when the argument is missing, so the countdown starts
        // only once an order is known.
        if (order != null) {
            startCountDown();
        }
    }

    private void bindViews(View parent) {
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderTimeView = (TextView) parent.findViewById(R.id.tv_order_time);
        orderTimeView.setText(TimeFormatter.formatDateTime(order.getAdd_time()));
        countDownView = (TextView) parent.findViewById(R.id.tv_count_down);
        cancelOrderView = (TextView) parent.findViewById(R.id.tv_cancel_order);
        cancelOrderView.setOnClickListener(this);
        remindOrdersView = (TextView) parent.findViewById(R.id.tv_remind_orders);
        remindOrdersView.setOnTouchListener(pressListener);
        remindOrdersView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_order) {
            // Asks for confirmation first; this click sends nothing itself, and
            // DriverDaiquerenRefundDialogListener receives this fragment.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定要取消该订单吗？");
            builder.setPositiveButton("确定", new DriverDaiquerenRefundDialogListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.tv_remind_orders) {
            // The remind path also shows a notice first; only its positive button has a listener,
            // DriverDaiquerenCancelDialogListener, built with this fragment.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("每隔半小时内只能操作一次提醒接单");
            builder.setPositiveButton("知道了", new DriverDaiquerenCancelDialogListener(this));
            builder.create().show();
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(long orderId) {
        // Shows a loading dialog, then posts the order id to CANCEL_ORDER_URL; success and error
        // go to listeners built with this fragment.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);
        DriverDaiquerenRequest request = new DriverDaiquerenRequest(this);

        RequestHelper.send(ApiUrls.CANCEL_ORDER_URL, params, request, new DaiquerenCancelSuccessListener(this), new DaiquerenCancelErrorListener(this));
    }

    /**
     * 提醒接单
     *
     * @param orderId
     */
    private void remindOrder(long orderId) {
        // Same request shape as cancelOrder, but sent to REMIND_URL with its own callback and
        // listeners.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);
        DaiquerenRequestCallback request = new DaiquerenRequestCallback(this);

        RequestHelper.send(ApiUrls.REMIND_URL, params, request, new DaiquerenConfirmSuccessListener(this), new DaiquerenConfirmErrorListener(this));
    }

    /**
     * 本地计时
     */
    private void startCountDown() {
        // The deadline is three hours after add_time, which is in seconds and is therefore
        // multiplied by 1000 to compare with currentTimeMillis. Example: an order added one hour
        // ago gives restTime 3,600,000 and millisInFuture 10,800,000 − 3,600,000 = 7,200,000 ms,
        // ticking every 1000 ms. Once the deadline has passed, millisInFuture is zero or negative.
        long for_deposit = 3 * 60 * 60 * 1000L; // 3小时超时
        long restTime = System.currentTimeMillis() - (order.getAdd_time() * 1000L);
        long millisInFuture = for_deposit - restTime;
        countDownTimer = new TickCountdownTimer(millisInFuture, 1000L);
        countDownTimer.setListener(new DaiquerenCountdownListener(this));
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // The timer is null when no order was found; cancelling it stops it from driving the
        // listener, which holds this fragment, after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
