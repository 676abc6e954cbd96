/*
 * Shows the pending-payment state of an order from the OrderDetail in the arguments, using the
 * driver-side layout. setupViews fills the submit time, the money-plus-deposit total, the deposit,
 * and the driver's accept time. The cancel and pay buttons are routed to onClick. formatTime turns
 * the server's second-based timestamps into month-day clock strings.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShipperDaizhifuOrderStateFragment extends AppBaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_daizhifu_by_driver;
    }

    private TextView orderSubmitTimeView;//订单提交时间
    private TextView earnestMoneyTotalView;//交易总金额，包含定金
    private TextView includeEarnestView;//其中定金
    private TextView choiceTimeView;//司机接单时间
    private TextView payTimeView;//支付时间
    private TextView remainingTimeView;//订单剩余时间

    private TextView cancelOrderView;//取消订单按钮
    private TextView payView;//支付按钮
    private OrderDetail orderDetail;

    @Override
    protected void initViews(View mainView) {
        setupViews(mainView);

    }

    private void setupViews(View mainView) {
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // With no arguments or no "order_detail" entry, the fragment toasts and finishes before
        // any view is looked up.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderSubmitTimeView = (TextView) mainView.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(formatTime(orderDetail.getAdd_time()));
        earnestMoneyTotalView = (TextView) mainView.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) mainView.findViewById(R.id.tv_include_earnest);
        // Money and deposit strings are summed as floats. For example, "300" and "50" give 350.0,
        // shown as "350.00". A non-numeric string makes parseFloat throw.
        float earnestTotal = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(earnestTotal)));
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        choiceTimeView = (TextView) mainView.findViewById(R.id.choice_time);
        choiceTimeView.setText(formatTime(orderDetail.getConfirm_time()));
        payTimeView = (TextView) mainView.findViewById(R.id.tv_pay_time);
        // The pay-time field is filled from the same confirm_time as the accept-time field above
        // it.
        payTimeView.setText(formatTime(orderDetail.getConfirm_time()));
        remainingTimeView = (TextView) mainView.findViewById(R.id.tv_remaining_time);

        cancelOrderView = (TextView) mainView.findViewById(R.id.tv_cancel_order);
        cancelOrderView.setOnClickListener(this);
        payView = (TextView) mainView.findViewById(R.id.tv_pay);
        payView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_order) {//取消订单
        } else if (v.getId() == R.id.tv_pay) {//去支付
        }
    }

    private String formatTime(long time) {
        // Timestamps arrive in seconds and Date expects milliseconds, so 1,500,000,000 becomes
        // 1,500,000,000,000 here.
        time *= 1000;
        // The output has no year and uses the device's default time zone. HH is the 24-hour field,
        // so 13:05:00 shows as 13:05:00.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        return t1;
    }
}
