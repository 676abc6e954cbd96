/*
 * Shows an order for which the driver was not chosen. It fills the submit, choose and cancel times
 * from the OrderDetail in the "order_detail" argument, or it shows a toast and finishes when that
 * argument is missing. A single button finishes with a result asking the caller to search again;
 * its label depends on whether the cached user is a driver.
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
 * 司机未被选中显示界面
 */
public class DriverUnChooseStateFragment extends AppBaseFragment implements View.OnClickListener {

	private TextView submitTimeView;
	private TextView chooseTimeView;
	private TextView cancelTimeView;
	private TextView relookGoodsView;
	private OrderDetail orderDetail;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_unchoose_order_state;
	}

	@Override
	protected void initViews(View rootView) {
		if (getArguments() != null) {
			orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
		}

		// Stopping here when the order is null keeps initStateViews from reading a missing order.
		if (orderDetail == null) {
			AppBaseActivity.showToast("获取订单详情失败！");
			finishWithoutResult();
			return;
		}

		initStateViews(rootView);

	}

	private void initStateViews(View rootView) {
		submitTimeView = (TextView) rootView.findViewById(R.id.tv_order_submit_time);
		// These rows use TimeFormatter.formatTime rather than formatDateTime.
		submitTimeView.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));

		chooseTimeView = (TextView) rootView.findViewById(R.id.tv_choose_time);
		chooseTimeView.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));

		cancelTimeView = (TextView) rootView.findViewById(R.id.tv_cancel_time);
		cancelTimeView.setText(TimeFormatter.formatTime(orderDetail.getCancel_time()));

		relookGoodsView = (TextView) rootView.findViewById(R.id.tv_relook_goods);
		User user = UserCache.loadItems().getUser();
		// Drivers see the refind-goods label, and any other user sees the refind-car label.
		relookGoodsView.setText(user.isDriver() ? getString(R.string.refind_goods) : getString(R.string.refind_car));
		relookGoodsView.setOnTouchListener(pressListener);
		relookGoodsView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_relook_goods) {
			Intent data = new Intent();
			// The result Intent carries refind set to 1 for the caller to read.
			data.putExtra("refind", 1);
			finishWithResult(data);
		}
	}

}
