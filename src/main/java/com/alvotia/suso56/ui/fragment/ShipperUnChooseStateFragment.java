/*
 * Shows a shipper order that was not chosen and was then cancelled, reading the OrderDetail from
 * the "order_detail" argument. A missing order shows a toast and closes the fragment. Otherwise
 * bindViews fills three date labels with formatDate, so only the date is shown. The single button
 * simply closes the fragment without a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.TextView;

import app.common.TimeFormatter;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;

public class ShipperUnChooseStateFragment extends AppBaseFragment implements View.OnClickListener{
	// 订单已提交
	private TextView orderSubmitTime;
	// 未选择
	private TextView chooseTime;
	// 选择取消
	private TextView cancelTime;
	// 重新查看
	private TextView relookGoodsButton;
	private OrderDetail orderDetail;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_unchoose_order_state;
	}

	@Override
	protected void initViews(View v) {

		if (getArguments() != null)
			orderDetail = (OrderDetail) getArguments().getSerializable(
					"order_detail");
		// Returning here skips bindViews, so no view fields or listeners are set.
		if (orderDetail == null) {
			AppBaseActivity.showToast("获取订单详情失败！");
			finishWithoutResult();
			return;
		}
		
		bindViews(v);

	}

	private void bindViews(View v) {
		orderSubmitTime = (TextView) v.findViewById(R.id.tv_order_submit_time);
		// 订单已提交
		orderSubmitTime.setText(TimeFormatter.formatDate(orderDetail.getAdd_time()));
		// 未选择
		chooseTime = (TextView) v.findViewById(R.id.tv_choose_time);
		chooseTime.setText(TimeFormatter.formatDate(orderDetail.getConfirm_time()));
		// 选择取消
		cancelTime = (TextView) v.findViewById(R.id.tv_cancel_time);
		cancelTime.setText(TimeFormatter.formatDate(orderDetail.getCancel_time()));

		// 重新查看
		relookGoodsButton = (TextView) v.findViewById(R.id.tv_relook_goods);
		relookGoodsButton.setOnTouchListener(pressListener);
		relookGoodsButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_relook_goods) {
			// "Relook" only closes this screen and passes nothing back to the caller.
			finishWithoutResult();
		} 
	}
}
