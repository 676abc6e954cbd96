/*
 * Fills a read-only order timeline from the OrderDetail passed in the fragment arguments under
 * "order_detail". It shows the submit, confirm, deposit-pay, take-up, freight-pay, delivery and
 * finish times, and the freight total with the deposit included. bindViews closes the screen when
 * the order is missing. Otherwise each time passes through formatTime, which turns a seconds
 * timestamp into month, day and clock time.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShipperChengyunzhongOrderStateFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView orderSubmitTimeView;
    private TextView earnestMoneyTotalView;
    private TextView includeEarnestView;
    private TextView choiceTimeView;
    private TextView payTimeView;
    private TextView tihuoTimeView;
    private TextView payYunfeiTimeView;
    private TextView deliveryTimeView;
    private TextView uploadTimeView;
    private ImageView imageView;
    private TextView remainingTimeView;
    private TextView confirmationView;

    /**
     * Private here and read only during bindViews.
     */
    private OrderDetail order;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_chengyunzhong_by_driver;
    }

    @Override
    protected void initViews(View contentView) {
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        if (getArguments() != null) {
            // Without an arguments bundle the order stays null and the screen exits below.
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            // The early return keeps every later view lookup from running with a null order.
            return;
        }

        orderSubmitTimeView = (TextView) contentView.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(formatTime(order.getAdd_time()));
        earnestMoneyTotalView = (TextView) contentView.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) contentView.findViewById(R.id.tv_include_earnest);
        // Parsing throws on a null or non-numeric string. For example "50" plus "5" gives 55.0,
        // shown as "55.00" with the two-decimal pattern.
        float earnestMoney = Float.parseFloat(order.getMoney()) + Float.parseFloat(order.getDeposit());
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(earnestMoney)));
        choiceTimeView = (TextView) contentView.findViewById(R.id.choice_time);
        choiceTimeView.setText(formatTime(order.getConfirm_time()));
        payTimeView = (TextView) contentView.findViewById(R.id.tv_pay_time);
        payTimeView.setText(formatTime(order.getDeposit_pay_time()));
        tihuoTimeView = (TextView) contentView.findViewById(R.id.tv_tihuo_time);
        tihuoTimeView.setText(formatTime(order.getTake_time()));
        payYunfeiTimeView = (TextView) contentView.findViewById(R.id.tv_pay_yunfei_time);
        payYunfeiTimeView.setText(formatTime(order.getCosts_pay_time()));
        deliveryTimeView = (TextView) contentView.findViewById(R.id.tv_songhuozhong_time);
        deliveryTimeView.setText(formatTime(order.getDelivery_time()));
        uploadTimeView = (TextView) contentView.findViewById(R.id.tv_upload_time);
        uploadTimeView.setText(formatTime(order.getFinish_time()));
        remainingTimeView = (TextView) contentView.findViewById(R.id.tv_remaining_time);
        confirmationView = (TextView) contentView.findViewById(R.id.tv_confirmation);
        confirmationView.setOnTouchListener(pressListener);
        confirmationView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirmation) {

        }
    }

    /**
     * 秒级时间戳格式化
     */
    private String formatTime(long time) {
        // Converts seconds to milliseconds; the 1000L keeps the product in long arithmetic. For
        // example 1,500,000,000 s becomes 1,500,000,000,000 ms. A zero timestamp yields the epoch
        // in the device's default time zone.
        Date date = new Date(time * 1000L);
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared. The
        // pattern has no year, so only month, day and clock time appear.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(date);
    }

}
