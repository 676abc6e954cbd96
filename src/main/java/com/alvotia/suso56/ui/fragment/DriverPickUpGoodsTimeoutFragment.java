/*
 * Shows a pickup timeout screen for an order: deposit payment, pickup, submission, selection and
 * cancellation times, and a button to look again. initViews reads the OrderDetail from the
 * fragment arguments and closes the screen with a toast if it is absent. bindViews formats every
 * time with formatDateTime, unlike the other two timeout screens, which use formatDate. Clicking
 * the button finishes with a result intent holding a refind extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import app.common.TimeFormatter;

/**
 * 取货超时
 */
public class DriverPickUpGoodsTimeoutFragment extends AppBaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_pickup_goods_time_out;
    }

    private OrderDetail orderDetail;

    @Override
    protected void initViews(View layout) {
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // Catches both missing arguments and a missing order_detail entry; the early return skips
        // bindViews, which needs the detail.
        if (null == orderDetail) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        bindViews(layout);
    }

    private TextView submitTimeView;
    private TextView chooseTimeView;
    private TextView payTimeView;
    private TextView pickupTimeView;
    private TextView cancelTimeView;
    private TextView relookGoodsView;

    private void bindViews(View view) {
        payTimeView = (TextView) view.findViewById(R.id.tv_pay_time);
        // The payment row shows the deposit payment time, not confirm_time or take_time as on the
        // other timeout screens.
        payTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getDeposit_pay_time()));

        pickupTimeView = (TextView) view.findViewById(R.id.tv_pickup_time);
        pickupTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getTake_time()));

        submitTimeView = (TextView) view.findViewById(R.id.tv_order_submit_time);
        submitTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getAdd_time()));

        chooseTimeView = (TextView) view.findViewById(R.id.tv_choose_time);
        chooseTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getConfirm_time()));

        cancelTimeView = (TextView) view.findViewById(R.id.tv_cancel_time);
        cancelTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getCancel_time()));

        relookGoodsView = (TextView) view.findViewById(R.id.tv_relook_goods);
        User user = UserCache.loadItems().getValue();
        // The button label is chosen by the cached user's role: refind_goods for drivers,
        // refind_car for everyone else.
        relookGoodsView.setText(user.isDriver() ? getString(R.string.refind_goods) : getString(R.string.refind_car));
        relookGoodsView.setOnTouchListener(pressListener);
        relookGoodsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_relook_goods:
                Intent intent = new Intent();
                // The receiving order list tests only whether refind is present, so the value 1
                // carries no meaning there.
                intent.putExtra("refind", 1);
                finishWithResult(intent);
                break;

        }
    }
}
