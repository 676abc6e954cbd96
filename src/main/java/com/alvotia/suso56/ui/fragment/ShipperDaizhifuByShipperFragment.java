/*
 * Shows a pending-payment order to the shipper, using the OrderDetail passed in the arguments.
 * setupViews fills in the submit time, the total of money plus deposit, and the deposit alone. It
 * also picks the button and tip wording by whether the deposit is zero. When an order is present,
 * initViews then starts a one-second-tick countdown toward two hours after add_time, and onDestroy
 * cancels it. The remind button opens a notice dialog, and loadOrderDetail posts the order id to
 * the remind endpoint with this fragment's parser and listeners.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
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
 * 待支付状态下货主界面.
 */
public class ShipperDaizhifuByShipperFragment extends AppBaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_daizhifu_by_shipper;
    }

    private TextView orderSubmitTimeView;//订单提交时间
    private TextView earnestMoneyTotalView;//交易总金额，包含定金
    private TextView includeEarnestView;//其中定金
    TextView remainingTimeView;//订单剩余时间

    private TextView remindPayView;//提醒付款按钮
    private TextView timeDownView, tipView;//时间头和tips

    private TickCountdownTimer countDownTimer;//剩余时间计时器
    OrderDetail orderDetail;

    @Override
    protected void initViews(View mainView) {
        setupViews(mainView);

        // setupViews finishes the fragment and returns early when no order arrived, and
        // startCountDown reads orderDetail, so the countdown must be skipped in that case.
        if (orderDetail != null) startCountDown();

    }

    private void setupViews(View mainView) {
        // The order comes from the "order_detail" key. With no arguments or no such key, the
        // toast-and-finish branch runs and every view field stays null.
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderSubmitTimeView = (TextView) mainView.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(TimeFormatter.format(orderDetail.getAdd_time()));
        earnestMoneyTotalView = (TextView) mainView.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) mainView.findViewById(R.id.tv_include_earnest);
        // Both amounts are strings. Non-numeric or null text makes parseFloat throw, so setup
        // stops here. For example, money "100.5" and deposit "20" give 120.5.
        float earnestTotal = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        // The pattern "######0.00" always gives exactly two decimals and at least one integer
        // digit, with no grouping. So 120.5 shows as "120.50" and 0.5 as "0.50".
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(earnestTotal)));
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));

        remainingTimeView = (TextView) mainView.findViewById(R.id.tv_remaining_time);
        remindPayView = (TextView) mainView.findViewById(R.id.tv_remind_pay);
        tipView = (TextView) mainView.findViewById(R.id.tv_tip);
        timeDownView = (TextView) mainView.findViewById(R.id.tv_time_down);
        // "0", "0.0" and "0.00" all parse to 0f, so any of them selects the accept-order wording
        // instead of the pay-deposit wording.
        if (Float.parseFloat(orderDetail.getDeposit()) == 0f) {//交易信息无定金
            remindPayView.setText("提醒接单");
            tipView.setText("等待司机确认接单");
            timeDownView.setText("确认剩余时间");
        } else {
            remindPayView.setText("提醒付款");
            tipView.setText("等待司机支付定金确认接单");
            timeDownView.setText("支付剩余时间");
        }
        remindPayView.setOnTouchListener(pressListener);
        remindPayView.setOnClickListener(this);
    }

    /**
     * Only the order id is sent, to ApiUrls.REMIND_URL. The loading dialog is shown first, and the
     * two listeners receive this fragment for the outcome.
     */
    void loadOrderDetail(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);

        String subUrl = ApiUrls.REMIND_URL;

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        DaizhifuByShipperCallback parser = new DaizhifuByShipperCallback(this);

        RequestHelper.post(subUrl, map, parser, new RemindResponseListener(this), new DaizhifuByShipperErrorListener(this));
    }


    @Override
    public void onClick(View v) {
        // The button shows the once-per-half-hour notice, in a dialog whose single confirm button
        // sends the payment reminder.
        if (v.getId() == R.id.tv_remind_pay) {
            CustomDialog.CustomDialogBuilder customBuilder = new CustomDialog.CustomDialogBuilder(getActivity());
            customBuilder.setTitle("提示");
            customBuilder.setMessage("每隔半小时内只能操作一次提醒付款");
            customBuilder.setPositiveButton("知道了", new CancelDaizhifuConfirmListener(this));
            CustomDialog customDialog = customBuilder.create();
            customDialog.show();
        }
    }

    private void startCountDown() {
        // 2 * 60 * 60 * 1000 = 7,200,000 milliseconds, which is two hours. The value is in
        // milliseconds despite the variable name.
        long orderTimeSeconds = 2 * 60 * 60 * 1000;//订单状态停留倒计时的总时长
        // add_time is in seconds, so it is scaled by 1000 before the subtraction. An order
        // submitted 30 minutes ago gives 1,800,000 ms elapsed and leaves 5,400,000 ms. Past two
        // hours, leftTime becomes zero or negative.
        long currentTimeSeconds = System.currentTimeMillis() - orderDetail.getAdd_time() * 1000;//当前订单状态停留的时间
        long leftTime = orderTimeSeconds - currentTimeSeconds;//剩余的支付倒计时
        // Ticks every 1000 ms, with the countdown listener holding a reference to this fragment.
        countDownTimer = new TickCountdownTimer(leftTime, 1000);
        countDownTimer.setListener(new ShipperOrderCountdownListener(this));
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // The timer is null when setup ended early, hence the check. It is cancelled before
        // super.onDestroy so the listener no longer acts on a destroyed fragment.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
