/*
 * Shows the timeline of an order that was not delivered in time, with a button that closes the
 * screen and returns a "refind" extra of 1 to the caller. initViews reads the order from the
 * arguments under "order_detail". If the order is missing, it shows a toast and finishes without a
 * result before any view is bound, so bindViews can assume the order is non-null.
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
 * 司机详情—> 未送达已超时
 */
public class DriverDeliverTimeoutFragment extends AppBaseFragment implements View.OnClickListener {
	private TextView tvPickupTime, tvOrderSubmitTime, tvChooseTime, tvPayEarnestTime, tvPayYunfeiTime, tvDeliverTime,
			tvCancelTime;
	private TextView tvRelookGoods;

	private OrderDetail order;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_deliver_time_out;
	}

	@Override
	protected void initViews(View view) {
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

	private void bindViews(View view) {
		tvPickupTime = (TextView) view.findViewById(R.id.tv_pickup_time);
		// Times here go through TimeFormatter.formatTime, while the neighbouring order fragments
		// call formatDateTime.
		tvPickupTime.setText(TimeFormatter.formatTime(order.getTake_time()));

		tvOrderSubmitTime = (TextView) view.findViewById(R.id.tv_order_submit_time);
		tvOrderSubmitTime.setText(TimeFormatter.formatTime(order.getAdd_time()));

		tvChooseTime = (TextView) view.findViewById(R.id.tv_choose_time);
		tvChooseTime.setText(TimeFormatter.formatTime(order.getConfirm_time()));

		tvCancelTime = (TextView) view.findViewById(R.id.tv_cancel_time);
		tvCancelTime.setText(TimeFormatter.formatTime(order.getCancel_time()));

		tvRelookGoods = (TextView) view.findViewById(R.id.tv_relook_goods);
		// The label depends on the cached user's role: drivers get R.string.refind_goods, and
		// everyone else gets R.string.refind_car.
		User user = UserCache.loadItems().getUser();
		tvRelookGoods.setText(user.isDriver() ? getString(R.string.refind_goods) : getString(R.string.refind_car));
		tvRelookGoods.setOnTouchListener(pressListener);
		tvRelookGoods.setOnClickListener(this);

		tvPayEarnestTime = (TextView) view.findViewById(R.id.tv_pay_earnest_time);
		tvPayEarnestTime.setText(TimeFormatter.formatTime(order.getDeposit_pay_time()));

		tvPayYunfeiTime = (TextView) view.findViewById(R.id.tv_pay_yunfei_time);
		tvPayYunfeiTime.setText(TimeFormatter.formatTime(order.getCosts_pay_time()));

		tvDeliverTime = (TextView) view.findViewById(R.id.tv_deliver_time);
		tvDeliverTime.setText(TimeFormatter.formatTime(order.getCosts_pay_time()));

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_relook_goods) {
			// The returned intent carries only the refind extra set to 1; no order data goes back.
			Intent intent = new Intent();
			intent.putExtra("refind", 1);
			finishWithResult(intent);
		}

	}

}
