/*
 * Shows a signed-for order's timeline, price total, deposit and first receipt image from the
 * OrderDetail in the fragment arguments under "order_detail". All views are filled once in
 * bindViews, with times turned into text by the local formatTime helper. The picture and the
 * collection label register this fragment as their click listener.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import app.image.ImageLoader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 货主端->已签收界面
 */
public class ShipperYiqianshouOrderStateFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView orderSubmitTimeView;
    private TextView earnestMoneyTotalView;
    private TextView includeEarnestView;
    private TextView payTimeView;
    private TextView tihuoTimeView;
    private TextView payYunfeiTimeView;
    private TextView songdaTimeView;
    private TextView qianshouTimeView;
    private ImageView picView;
    private TextView collectionView;

    private OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_yiqianshou_by_driver;
    }

    @Override
    protected void initViews(View v) {
        bindViews(v);
    }

    private void bindViews(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderDetail = (OrderDetail) bundle.getSerializable("order_detail");
        }
        // Missing arguments or a missing detail end the screen with a toast before any view is
        // touched.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }

        orderSubmitTimeView = (TextView) v.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(formatTime(orderDetail.getAdd_time()));
        earnestMoneyTotalView = (TextView) v.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) v.findViewById(R.id.tv_include_earnest);
        // The total is money plus deposit, both parsed as floats; for example "80" and "20" give
        // 100.00. Non-numeric strings throw NumberFormatException.
        float tatol = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest),
                new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(tatol)));
        payTimeView = (TextView) v.findViewById(R.id.tv_pay_time);
        // Here the second timeline step is the deposit payment time, formatted like the other
        // timestamps.
        payTimeView.setText(formatTime(orderDetail.getDeposit_pay_time()));
        tihuoTimeView = (TextView) v.findViewById(R.id.tv_tihuo_time);
        tihuoTimeView.setText(formatTime(orderDetail.getTake_time()));
        payYunfeiTimeView = (TextView) v.findViewById(R.id.tv_pay_yunfei_time);
        payYunfeiTimeView.setText(formatTime(orderDetail.getCosts_pay_time()));
        songdaTimeView = (TextView) v.findViewById(R.id.tv_songda_time);
        songdaTimeView.setText(formatTime(orderDetail.getDelivery_time()));
        qianshouTimeView = (TextView) v.findViewById(R.id.tv_qianshou_time);
        qianshouTimeView.setText(formatTime(orderDetail.getFinish_time()));


        picView = (ImageView) v.findViewById(R.id.iv_pic);
        picView.setOnClickListener(this);

        // Only the first finish image is loaded, so finish_img must hold at least one element.
        // ensureHttpUrl is applied to the path before ImageLoader displays it in picView.
        ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(orderDetail.getFinish_img()[0]), picView);

        collectionView = (TextView) v.findViewById(R.id.tv_collection);
        collectionView.setOnTouchListener(pressListener);
        collectionView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_collection) {

        } else if (v.getId() == R.id.iv_pic) {

        }
    }

    /**
     * Server times are in seconds, so they are multiplied by 1000 for Date's milliseconds, e.g. 60
     * becomes 60000 ms. The pattern omits the year, uses HH (the 24-hour field) and uses the
     * default time zone.
     */
    private String formatTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm:ss")
                .format(new Date(time * 1000));
    }

}
