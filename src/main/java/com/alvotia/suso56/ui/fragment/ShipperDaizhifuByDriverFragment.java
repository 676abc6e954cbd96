/*
 * Shows an order waiting for payment, with its submit time, amounts, choose time and a countdown
 * to the payment deadline. It also offers a payment reminder and a deposit refund. initViews binds
 * the views from the OrderDetail argument and then starts the countdown, and both steps stop early
 * when the order is missing. The remind button shows a notice dialog whose listener holds this
 * fragment, and requestRemindPay sends the order id to the remind endpoint. The refund button
 * opens the reason dialog with type 1, so the cancel-order checkbox stays visible and
 * requestRefund includes "cancel".
 */
package com.alvotia.suso56.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TickCountdownTimer;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 待支付
 */
public class ShipperDaizhifuByDriverFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView orderSubmitTime;
    private TextView earnestMoneyTotal;
    private TextView includeEarnest;
    private TextView chooseTime;
    private TextView refundDeposit;
    private TextView remindPay;
    private TickCountdownTimer countDownTimer;  //倒计时
    /**
     * Package-private like orderDetail, unlike the other labels. This class looks it up in
     * bindViews but never sets its text.
     */
    TextView remainingTime;
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_daizhifu_by_driver;
    }

    @Override
    protected void initViews(View view) {
        // The order matters here: startCountdown reads the orderDetail that bindViews sets, and it
        // returns at once if orderDetail is still null.
        bindViews(view);
        startCountdown();
    }

    private void bindViews(View view) {
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderSubmitTime = (TextView) view.findViewById(R.id.tv_order_submit_time);
        orderSubmitTime.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));
        earnestMoneyTotal = (TextView) view.findViewById(R.id.tv_earnest_money_total); //订单总额
        includeEarnest = (TextView) view.findViewById(R.id.tv_include_earnest); //包含定金
        // The parsed money and deposit are added together. For example, "150" plus "50" gives
        // 200.0, which is shown as "200.00", and the deposit line shows "50.00".
        float total = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        earnestMoneyTotal.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(total)));
        includeEarnest.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        chooseTime = (TextView) view.findViewById(R.id.choice_time);
        chooseTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
        remainingTime = (TextView) view.findViewById(R.id.tv_remaining_time);//剩余时间
        remindPay = (TextView) view.findViewById(R.id.tv_remind_pay); //提醒付款
        remindPay.setOnTouchListener(pressListener);
        remindPay.setOnClickListener(this);
        refundDeposit = (TextView) view.findViewById(R.id.tv_refund_deposit);
        refundDeposit.setOnClickListener(this);
        if (orderDetail.getIs_refunds() == 1) {
        }
    }

    //提醒付款
    void requestRemindPay(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        DaizhifuByDriverCallback token = new DaizhifuByDriverCallback(this);
        RequestHelper.request(ApiUrls.REMIND_URL, map, token, new DriverReminderListener(this), new DriverReminderErrorListener(this));
    }
    @Override
    public void onClick(View v) {
        // The remind button never sends a request directly. It shows a notice dialog whose single
        // "知道了" button is handled by DriverConfirmDialogListener.
        if (v.getId() == R.id.tv_remind_pay) {
            CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder(getActivity());
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage("每隔半小时内只能操作一次提醒付款");
            dialogBuilder.setPositiveButton("知道了", new DriverConfirmDialogListener(this));
            dialogBuilder.create().show();
        } else if (v.getId() == R.id.tv_refund_deposit) {
            // Type 1 keeps the cancel-order checkbox in the dialog and lets requestRefund send
            // "cancel".
            showRefundDialog(orderDetail, 1);
        }
    }

    private void showRefundDialog(OrderDetail orderDetail, int type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_deposit_dialog, null);
        TextView tv_warm = (TextView) view.findViewById(R.id.tv_warm);
        tv_warm.setText("退款金额为" + orderDetail.getDeposit() + "元,请选择退款原因(必选)");
        RadioButton rb_1 = (RadioButton) view.findViewById(R.id.rb_1);
        RadioButton rb_2 = (RadioButton) view.findViewById(R.id.rb_2);
        RadioButton rb_3 = (RadioButton) view.findViewById(R.id.rb_3);
        RadioButton rb_4 = (RadioButton) view.findViewById(R.id.rb_4);
        RadioButton rb_5 = (RadioButton) view.findViewById(R.id.rb_5);
        EditText et_reason = (EditText) view.findViewById(R.id.et_reason);
        CheckBox cb_is_cancel = (CheckBox) view.findViewById(R.id.cb_is_cancel);
        // onClick in this fragment only passes type 1, so the checkbox stays visible here.
        if (type == 2) {
            cb_is_cancel.setVisibility(View.GONE);
        }
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
        builder.setTitle("选择退款原因");
        builder.setContentView(view);
        // RefundReasonDialogListener receives the five reason buttons, the remark field, the
        // checkbox, the order and the type for the 确定 button.
        builder.setPositiveButton("确定", new RefundReasonDialogListener(this, rb_1, rb_2, rb_3, rb_4, rb_5, et_reason, cb_is_cancel, orderDetail, type));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Posts the refund to the refund endpoint. "cancel" goes into the map only when type is 1, and
     * DriverPayCallback is passed as the third request argument.
     */
    final void requestRefund(long id, float refunds_id, String refunds_remark, int cancel, int type) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("refunds_id", refunds_id);
        map.put("refunds_remark", refunds_remark);
        if (type == 1) {
            map.put("cancel", cancel);
        }
        DriverPayCallback deposit = new DriverPayCallback(this);
        RequestHelper.request(ApiUrls.REFUNDS_ORDER_URL, map, deposit, new RefundResponseListener(this), new RefundErrorListener(this));
    }

    private void startCountdown() {
        if (orderDetail == null) {
            return;
        }
        // add_time is in seconds and is scaled to milliseconds, and 7200000 ms is the two-hour
        // window. For an order added 30 minutes ago this gives 7200000 - 1800000 = 5400000 ms
        // left, with one tick every 1000 ms.
        long millisInFuture = 7200000L - (System.currentTimeMillis() - orderDetail.getAdd_time() * 1000L); // 120分钟
        countDownTimer = new TickCountdownTimer(millisInFuture, 1000L);
        countDownTimer.setListener(new DriverOrderCountdownListener(this));
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // countDownTimer is null when startCountdown returned early, so it is cancelled only when
        // it was actually created.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
