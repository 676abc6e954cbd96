/*
 * Shows the submit, choose and cancel dates of an order passed in the arguments, and offers one
 * button that closes the screen with a result. initViews checks the order before calling
 * bindViews, so bindViews can assume it exists; a missing order shows a toast and finishes without
 * result. The button text follows the cached user's role, and its click returns refind = 1 to the
 * caller.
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
 * 未被选择状态
 *
 */
public class DriverChooseTimeoutStateFragment extends AppBaseFragment implements View.OnClickListener {
    private OrderDetail order;
    private TextView submitTimeView;
    private TextView chooseTimeView;
    private TextView cancelTimeView;
    private TextView relookGoodsView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_choose_time_out;
    }

    @Override
    protected void initViews(View view) {
        // The order is checked here rather than inside bindViews, so no view is looked up or
        // filled when it is missing.
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        bindViews(view);
    }

    private void bindViews(View parent) {
        submitTimeView = (TextView) parent.findViewById(R.id.tv_order_submit_time);
        submitTimeView.setText(TimeFormatter.formatDate(order.getAdd_time()));
        chooseTimeView = (TextView) parent.findViewById(R.id.tv_choose_time);
        chooseTimeView.setText(TimeFormatter.formatDate(order.getAdd_time()));
        cancelTimeView = (TextView) parent.findViewById(R.id.tv_cancel_time);
        cancelTimeView.setText(TimeFormatter.formatDate(order.getCancel_time()));
        relookGoodsView = (TextView) parent.findViewById(R.id.tv_relook_goods);
        // The button text depends on the cached user: drivers get the refind_goods string,
        // everyone else the refind_car string.
        User userInfo = UserCache.loadItems().getUser();
        relookGoodsView.setText(userInfo.isDriver() ? getString(R.string.refind_goods) : getString(R.string.refind_car));
        // pressListener comes from the base fragment; the click that closes the screen is handled
        // in onClick.
        relookGoodsView.setOnTouchListener(pressListener);
        relookGoodsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_relook_goods) {
            Intent intent = new Intent();
            // The result carries refind = 1; what happens next is decided by whoever receives this
            // result.
            intent.putExtra("refind", 1);
            finishWithResult(intent);
        }
    }

}
