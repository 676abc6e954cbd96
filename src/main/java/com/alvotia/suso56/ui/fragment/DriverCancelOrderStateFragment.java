/*
 * Displays a cancelled order's submit, choose and cancel times and offers one button that closes
 * the screen with a result asking the caller to search again. initViews loads the OrderDetail
 * argument and the cached current user before setupViews fills the views, and onClick handles that
 * single button.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.TimeFormatter;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.model.User;

/**
 * 已取消订单详情页面
 */
public class DriverCancelOrderStateFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Order passed in under "order_detail"; all three time views read from it.
     */
    private OrderDetail orderDetail;
    private TextView submitTimeView;
    private TextView chooseTimeView;
    private TextView cancelTimeView;
    private TextView relookGoodsView;
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_cancel_order_state;
    }

    @Override
    protected void initViews(View v) {
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // A missing order closes the fragment with no result and returns before the user is read
        // or any view is touched, so setupViews never sees a null order.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        user = UserCache.loadItems().getCurrentUser();
        setupViews(v);
    }

    private void setupViews(View v) {
        submitTimeView = (TextView) v.findViewById(R.id.tv_order_submit_time);
        submitTimeView.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));
        chooseTimeView = (TextView) v.findViewById(R.id.tv_choose_time);
        // An order cancelled before it was chosen has no choose time.
        chooseTimeView.setText(orderDetail.getConfirm_time() == 0 ? "" : TimeFormatter.formatTime(orderDetail.getConfirm_time()));
        cancelTimeView = (TextView) v.findViewById(R.id.tv_cancel_time);
        cancelTimeView.setText(TimeFormatter.formatTime(orderDetail.getCancel_time()));
        relookGoodsView = (TextView) v.findViewById(R.id.tv_relook_goods);
        // Drivers are offered to find goods again and other users to find a car again, decided by
        // the cached current user.
        relookGoodsView.setText(user.isDriver() ? getString(R.string.refind_goods) : getString(R.string.refind_car));
        relookGoodsView.setOnTouchListener(pressListener);
        relookGoodsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_relook_goods) {
            // The caller receives refind = 1 in the result intent, which is the only extra put in
            // it.
            Intent intent = new Intent();
            intent.putExtra("refind", 1);
            finishWithResult(intent);
        }
    }
}
