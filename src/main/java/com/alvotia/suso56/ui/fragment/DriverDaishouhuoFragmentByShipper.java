/*
 * Shows a read-only summary of an order passed in the fragment arguments under "order_detail". It
 * lists the submission, payment, pickup and delivery times, the total amount including the
 * deposit, and a grid of the order's finish images. bindViews does all the setup during initViews.
 * If no order arrives, it shows a toast and closes the screen without a result. The remind view
 * opens a one-button dialog whose listener receives this fragment, and requestOrder shows a
 * loading indicator and then posts the order id to the remind endpoint.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.adapter.ImageAdapter;
import com.alvotia.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class DriverDaishouhuoFragmentByShipper extends AppBaseFragment implements View.OnClickListener {

	/**
	 * Stays null when the arguments lack "order_detail". Every line after the early return in
	 * bindViews reads it, so those lines run only once it is set.
	 */
	OrderDetail order;
	private TextView tvOrderSubmitTime, tvEarnestMoneyTotal, tvIncludeEarnest, tvPayTime, tvPickupTime, tvPayYunfeiTime,
			tvSongdaTime;
	private GridView gvImg;
	private TextView tvRemindAccept, tvRefundDeposit;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_daishouhuo_byshipper;
	}

	@Override
	protected void initViews(View view) {	
		bindViews(view);
	}

	private void bindViews(View view) {
		if(getArguments()!=null){
			order = (OrderDetail) getArguments().getSerializable("order_detail");
		}		
		if (order == null) {
			AppBaseActivity.showToast("获取订单详情失败！");
			finishWithoutResult();
			return;
		}

		tvOrderSubmitTime = (TextView) view.findViewById(R.id.tv_order_submit_time);
		tvOrderSubmitTime.setText(TimeFormatter.formatDateTime(order.getAdd_time()));

		tvEarnestMoneyTotal = (TextView) view.findViewById(R.id.tv_earnest_money_total);
		tvIncludeEarnest = (TextView) view.findViewById(R.id.tv_include_earnest);
		
		// Money and deposit arrive as strings, so Float.parseFloat throws on null or non-numeric
		// text. For money "100" and deposit "20.5" the sum is 120.5, which the pattern
		// "######0.00" renders as "120.50". A value of 0.5 renders as "0.50", since the pattern
		// keeps at least one integer digit.
		float earnestMoney = Float.parseFloat(order.getMoney()) + Float.parseFloat(order.getDeposit());
		tvIncludeEarnest.setText(String.format(getString(R.string.indclude_earnest),new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
		tvEarnestMoneyTotal.setText(String.format(getString(R.string.order_detail_money),
				new DecimalFormat("######0.00").format(earnestMoney)));

		tvPayTime = (TextView) view.findViewById(R.id.tv_pay_time);
		tvPayTime.setText(TimeFormatter.formatDateTime(order.getDeposit_pay_time()));

		tvPickupTime = (TextView) view.findViewById(R.id.tv_tihuo_time);
		tvPickupTime.setText(TimeFormatter.formatDateTime(order.getTake_time()));

		tvPayYunfeiTime = (TextView) view.findViewById(R.id.tv_pay_yunfei_time);
		tvPayYunfeiTime.setText(TimeFormatter.formatDateTime(order.getCosts_pay_time()));

		tvSongdaTime = (TextView) view.findViewById(R.id.tv_songda_time);
		tvSongdaTime.setText(TimeFormatter.formatDateTime(order.getDelivery_time()));

		gvImg = (GridView) view.findViewById(R.id.gv_img);
		gvImg.setAdapter(new ImageAdapter(getActivity(), order.getFinish_img()));
		gvImg.setOnItemClickListener(new DaishouhuoByShipperImageClickListener(this));

		tvRemindAccept = (TextView) view.findViewById(R.id.tv_remind_accept);
		tvRemindAccept.setOnTouchListener(pressListener);
		tvRemindAccept.setOnClickListener(this);

		tvRefundDeposit = (TextView) view.findViewById(R.id.tv_refund_deposit);
		// The refund view becomes visible only for a positive deposit on an order whose is_refunds
		// value is 1. Otherwise it keeps the visibility set in the layout.
		if(Float.parseFloat(order.getDeposit()) > 0 &&order.getIs_refunds() == 1){
			tvRefundDeposit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Package-private, so other classes in this package can call it. The request carries only the
	 * order id, and the fragment itself is handed to all three listeners.
	 */
	void requestOrder(long orderId) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", orderId);
		DaishouhuoByShipperRequestCallback responseListener = new DaishouhuoByShipperRequestCallback(this);
		RequestHelper.request(ApiUrls.REMIND_URL, params, responseListener,
				new DaishouhuoByShipperRemindSuccessListener(this), new DaishouhuoByShipperRemindErrorListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_remind_accept) {
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
			builder.setTitle("提示");
			builder.setMessage("每隔半小时内只能操作一次提醒收货");
			builder.setPositiveButton("知道了", new DaishouhuoByShipperConfirmDialogListener(this));
			builder.create().show();
		}

	}

}
