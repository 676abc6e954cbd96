/*
 * Shows an unpaid order on the driver side with a two-hour countdown, and lets the user cancel it,
 * pay it or handle its insurance. initViews binds the views from the order in the arguments and
 * starts the countdown only when an order was found; onDestroy cancels that timer. Paying opens
 * the payment screen with request code 12, and a successful result with data is passed straight
 * back to the caller through finishWithResult. Cancelling goes through a confirmation dialog, and
 * requestCancelOrder posts the order id to the cancel endpoint.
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

public class DriverDaizhifuByDriverFragment extends AppBaseFragment implements View.OnClickListener {
	OrderDetail order;
	private TextView tvOrderSubmitTime, tvEarnestMoneyTotal, tvIncludeEarnest, tvChooseTime, tvPayTime,
			tvRemainingTimeInfo;
	TextView tvRemainingTime;
	private TextView tvCancelOrder, tvPay,tvSafe;
	private TickCountdownTimer countDownTimer;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_daizhifu_by_driver;
	}

	@Override
	protected void initViews(View view) {
		bindViews(view);
		// bindViews has already shown the toast and finished the screen in this case. Returning
		// here keeps startCountdown from reading a null order and leaves countDownTimer null.
		if (order == null) {
			return;
		}
		startCountdown();
	}

	private void bindViews(View view) {
		if (getArguments() != null) {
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
		
		// Parsing throws on a null or non-numeric money or deposit string. For example, money "80"
		// with deposit "0" shows a total of "80.00", and the deposit line shows "0.00".
		float earnestMoney = Float.parseFloat(order.getMoney()) + Float.parseFloat(order.getDeposit());
		tvEarnestMoneyTotal.setText(String.format(getString(R.string.order_detail_money),
				new DecimalFormat("######0.00").format(earnestMoney)));
       tvIncludeEarnest.setText(String.format(getString(R.string.indclude_earnest),new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
		tvChooseTime = (TextView) view.findViewById(R.id.tv_choose_time);
		tvChooseTime.setText(TimeFormatter.formatDateTime(order.getConfirm_time()));

		tvPayTime = (TextView) view.findViewById(R.id.tv_pay_time);
		tvPayTime.setText(TimeFormatter.formatDateTime(order.getConfirm_time()));

		tvRemainingTimeInfo = (TextView) view.findViewById(R.id.tv_remaining_time_info);
		tvRemainingTime = (TextView) view.findViewById(R.id.tv_remaining_time);		
		tvCancelOrder = (TextView) view.findViewById(R.id.tv_cancel_order);
		tvCancelOrder.setOnClickListener(this);
		tvCancelOrder.setOnTouchListener(pressListener);
		tvPay = (TextView) view.findViewById(R.id.tv_pay);
		tvPay.setOnClickListener(this);
		tvPay.setOnTouchListener(pressListener);
		tvSafe = (TextView) view.findViewById(R.id.tv_safe);
		tvSafe.setOnClickListener(this);
		// is_insurance and insurance_check are numeric strings, so Integer.parseInt throws if
		// either is null or non-numeric. An insurance_check of 1 hides the insurance view, so its
		// click branch is reachable only for other check values.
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
		DaizhifuByDriverRequestCallback responseListener = new DaizhifuByDriverRequestCallback(this);
		RequestHelper.request(ApiUrls.CANCEL_ORDER_URL, params, responseListener,
				new DaizhifuByDriverCancelSuccessListener(this), new DaizhifuByDriverCancelErrorListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_cancel_order) {
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
			builder.setTitle("提示");
			builder.setMessage("确定要取消该订单吗？");
			builder.setPositiveButton("确定", new DaizhifuByDriverDialogListener(this));
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} else if (v.getId() == R.id.tv_pay) {
				Intent intent = new Intent(getActivity(), PayMethodActivity.class);
				intent.putExtra("order", order); 
				intent.putExtra("pay_item", 1);
				// Request code 12 is the value onActivityResult checks before forwarding the
				// payment result.
				startActivityForResult(intent, 12);

		}else if(v.getId() == R.id.tv_safe){
			// When is_insurance is 1, only check states 0 and 2 open the policy details by order
			// id. When it is 0, the whole order goes to the add-policy screen. Any other flag
			// value makes the click do nothing.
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
		// Cancelled results, a null data intent and other request codes are ignored, so the screen
		// stays open.
		if(resultCode ==Activity.RESULT_OK && data!=null){
			if(requestCode ==12){
				finishWithResult(data);
			}			
		}
	}

	private void startCountdown() {
		// 下单时间起两小时的倒计时
		long time = 7200000L
				- (System.currentTimeMillis() - (order.getAdd_time() * 1000L));
		// The remaining time is two hours (7,200,000 ms) minus the time since add_time, which is
		// in seconds and is scaled by 1000. An order placed 30 minutes ago gives 7,200,000 −
		// 1,800,000 = 5,400,000 ms. An order older than two hours gives a negative value. Ticks
		// are requested every 1000 ms.
		countDownTimer = new TickCountdownTimer(time, 1000L);
		countDownTimer.setListener(new DaizhifuByDriverCountdownListener(this));
		countDownTimer.start();
	}

	@Override
	public void onDestroy() {
		// countDownTimer stays null when no order was found, because startCountdown never ran,
		// hence the null check. The timer is cancelled before the fragment's own teardown in
		// super.onDestroy.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
