/*
 * Shows an unpaid order on the shipper side, with a two-hour countdown from submission and actions
 * to cancel, pay or confirm, and handle insurance. initViews binds the views from the order in the
 * arguments and starts the countdown only when an order was found. The parsed deposit, kept in a
 * field, decides what the pay button does. A non-zero deposit opens the payment screen with
 * request code 12, whose successful result is forwarded through finishWithResult. A zero deposit
 * relabels the button and calls confirmOrder, which posts the order id to the confirm endpoint.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TickCountdownTimer;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.AddPolicyActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.suso56.ui.PolicyDeatailActivity;
import com.alvotia.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class DriverDaizhifuByShipperFragment extends AppBaseFragment implements View.OnClickListener {
	OrderDetail order;
	private TextView tvOrderSubmitTime,tvEarnestMoneyTotal,tvIncludeEarnest,tvPayTime;
	TextView tvRemainingTime;
	private TextView tvCancelOrder,tvPay,tvSafe;
	private TickCountdownTimer countDownTimer;
	/**
	 * Set once in bindViews from the order's deposit string. Both bindViews and onClick compare it
	 * with 0 to choose between payment and direct confirmation.
	 */
	private float deposit;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_daizhifu_by_shipper;
	}

	@Override
	protected void initViews(View view) {
		bindViews(view);
		// Without an order, bindViews has already closed the screen. Skipping the countdown here
		// keeps countDownTimer null.
		if (order == null) {
			return;
		}
		startCountdown();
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
		
		// Parsing throws on a null or non-numeric string. A deposit of "0" or "0.00" parses to
		// exactly 0.0, which the equality tests on deposit rely on. Money "150" with deposit "30"
		// shows a total of "180.00".
		float earnestMoney = Float.parseFloat(order.getMoney()) + Float.parseFloat(order.getDeposit());
		deposit = Float.parseFloat(order.getDeposit());
		tvEarnestMoneyTotal.setText(String.format(getString(R.string.order_detail_money),new DecimalFormat("######0.00").format(earnestMoney)));
		tvIncludeEarnest.setText(String.format(getString(R.string.indclude_earnest),new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
		tvPayTime = (TextView) view.findViewById(R.id.tv_pay_time);
		tvPayTime.setText(TimeFormatter.formatDateTime(order.getConfirm_time()));
		
		tvRemainingTime = (TextView) view.findViewById(R.id.tv_remaining_time);
		
		tvCancelOrder = (TextView) view.findViewById(R.id.tv_cancel_order);
		tvCancelOrder.setOnTouchListener(pressListener);
		tvCancelOrder.setOnClickListener(this);
		
		tvPay = (TextView) view.findViewById(R.id.tv_pay);
		// A zero deposit relabels the pay button, and onClick then sends a confirmation instead of
		// opening payment.
		if(deposit ==0){
			tvPay.setText("确认接单");
		}
		tvPay.setOnTouchListener(pressListener);
		tvPay.setOnClickListener(this);
		
		tvSafe = (TextView) view.findViewById(R.id.tv_safe);
		tvSafe.setOnClickListener(this);
		// Both insurance flags are numeric strings parsed with Integer.parseInt. An
		// insurance_check of 1 hides the insurance view, so its click branch runs only for other
		// check values.
		if(Integer.parseInt(order.getIs_insurance()) == 1){
			tvSafe.setText("保费支付");
		}
		if(Integer.parseInt(order.getInsurance_check()) == 1){
			tvSafe.setVisibility(View.GONE);
		}
		
	}
	
	void requestCancelOrder(long orderId) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", orderId);
		DaizhifuByShipperRequestCallback responseListener = new DaizhifuByShipperRequestCallback(this);
		RequestHelper.request(ApiUrls.CANCEL_ORDER_URL, params, responseListener, new DaizhifuByShipperSuccessListener(this),new DaizhifuByShipperErrorListener2(this));
	}
	
	/**
	 * Called from onClick when the deposit is zero. It shows a loading indicator, sends only the
	 * order id, and hands this fragment to all three listeners.
	 */
	void confirmOrder(long id){
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String,Object> params =new HashMap<String,Object>();
		params.put("id", id);
		DaizhifuByShipperCallback2 listener = new DaizhifuByShipperCallback2(this);
		RequestHelper.request(ApiUrls.CONFIRM_ORDER_URL, params, listener, new DaizhifuByShipperCancelListener(this), new DaizhifuByShipperNetErrorListener(this));
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_cancel_order) {
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
			builder.setTitle("提示");
			builder.setMessage("确定要取消该订单吗？");
			builder.setPositiveButton("确定", new DaizhifuByShipperDialogListener(this));
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} 
		else if (v.getId() == R.id.tv_pay) {
			// Request code 12 ties this launch to the check in onActivityResult.
			if(deposit !=0){
				Intent intent = new Intent(getActivity(), PayMethodActivity.class);
				intent.putExtra("order", order); 
				intent.putExtra("pay_item", 1);
				startActivityForResult(intent, 12);
			}else {
				confirmOrder(order.getId());
			}
		}else if(v.getId() == R.id.tv_safe){
			// An is_insurance of 1 opens the policy details by order id, but only for check states
			// 0 and 2. An is_insurance of 0 passes the whole order to the add-policy screen. Other
			// values do nothing.
			if(Integer.parseInt(order.getIs_insurance()) == 1){
				if( Integer.parseInt(order.getInsurance_check()) == 0 ||Integer.parseInt(order.getInsurance_check()) == 2){
					Intent intent = new Intent(getActivity(), PolicyDeatailActivity.class);
					intent.putExtra("order_id", order.getId());
					startActivity(intent);
				}
			}else if(Integer.parseInt(order.getIs_insurance()) == 0){
				Intent intent = new Intent(getActivity(), AddPolicyActivity.class);
				intent.putExtra("order_detail", order);
				startActivity(intent);
			}
			
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result with data for request code 12 closes this screen and hands that data
		// to the caller.
		if(resultCode ==Activity.RESULT_OK && data!=null){
			if(requestCode ==12){
				finishWithResult(data);
			}			
		}
	}
	
	private void startCountdown() {
		// 下单时间起两小时的倒计时
		long time = 7200000L- (System.currentTimeMillis() - (order.getAdd_time() * 1000L));
		// The countdown is two hours in milliseconds minus the time since add_time, which is in
		// seconds and scaled by 1000. An order submitted 100 minutes ago leaves 7,200,000 −
		// 6,000,000 = 1,200,000 ms, which is 20 minutes, counted in one-second ticks. Past two
		// hours the value is negative.
		countDownTimer = new TickCountdownTimer(time, 1000l);
		countDownTimer.setListener(new DaizhifuByShipperCountdownListener(this));
		countDownTimer.start();
	}
	
	@Override
	public void onDestroy() {
		// countDownTimer is null when no order was found, since startCountdown never ran.
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
