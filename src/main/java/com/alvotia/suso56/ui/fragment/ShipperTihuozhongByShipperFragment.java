/*
 * Shows the shipper's side of an order that is being picked up, using the OrderDetail stored in
 * the fragment arguments under "order_detail". initViews hands off to loadOrderInfo, which fills
 * the timeline and money labels and sets how the refund and insurance buttons look from the
 * order's flags. onClick then sends each button to another screen or to a dialog. The confirm
 * buttons of the cancel and refund dialogs get listener objects built with this fragment and the
 * dialog's widgets, and requestCancel and requestRefund are package-visible so that code outside
 * this class can post the requests. A successful payment result under request code 17 closes the
 * fragment with that result.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.AddPolicyActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.suso56.ui.PolicyDeatailActivity;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ShipperTihuozhongByShipperFragment extends AppBaseFragment
		implements View.OnClickListener {

	// 订单已提交
	private TextView orderSubmitTime;
	// 定金及预付费
	private TextView earnestMoneyTotal;
	private TextView includeEarnest;
	// 执行订单
	private TextView acceptTime;
	// 正在提货
	private TextView pickupTime;
	// 查看线路
	private TextView checkLocation;
	private TextView confirmButton;
	// 取消
	private TextView cancelButton;
	// 保险按钮
	private TextView insuranceButton;
	// 定金退租
	private TextView refundButton;
	/**
	 * Set only in loadOrderInfo. When it is null, that method returns before any click listener is
	 * attached, so onClick never runs with a null order.
	 */
	OrderDetail orderDetail;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_tihuo_by_shipper;
	}

	@Override
	protected void initViews(View v) {
		loadOrderInfo(v);
	}

	/**
	 * Reads the order, then binds every view and its listener in one pass. The labels use
	 * formatTime, so the full time is shown rather than only the date.
	 */
	private void loadOrderInfo(View v) {
		if (getArguments() != null)
			orderDetail = (OrderDetail) getArguments().getSerializable(
					"order_detail");
		// With no order the fragment closes without a result, and every view field stays null.
		if (orderDetail == null) {
			AppBaseActivity.showToast("获取订单详情失败！");
			finishWithoutResult();
			return;
		}

		orderSubmitTime = (TextView) v.findViewById(R.id.tv_order_submit_time);
		orderSubmitTime.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));

		// 总金额
		earnestMoneyTotal = (TextView) v
				.findViewById(R.id.tv_earnest_money_total);
		includeEarnest = (TextView) v.findViewById(R.id.tv_include_earnest);

		// getMoney and getDeposit are numeric strings, and a non-numeric value throws
		// NumberFormatException. For example, money "100" and deposit "20.5" give 120.5, which the
		// pattern below prints as "120.50".
		float monem = Float.parseFloat(orderDetail.getMoney())
				+ Float.parseFloat(orderDetail.getDeposit());

		// "######0.00" always keeps two decimals and at least one integer digit, so 0.5 prints as
		// "0.50". DecimalFormat rounds half-even by default.
		this.includeEarnest.setText(String.format(
				getString(R.string.indclude_earnest),
				new DecimalFormat("######0.00").format(Float
						.parseFloat(orderDetail.getDeposit()))));
		earnestMoneyTotal.setText(String.format(
				getString(R.string.order_detail_money),
				new DecimalFormat("######0.00").format(monem)));
		// 执行订单
		acceptTime = (TextView) v.findViewById(R.id.tv_jiedan_time);
		acceptTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
		// 正在提货
		pickupTime = (TextView) v.findViewById(R.id.tv_tihuo_time);
		pickupTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));

		checkLocation = (TextView) v.findViewById(R.id.tv_check_location);
		checkLocation.setOnClickListener(this);

		confirmButton = (TextView) v.findViewById(R.id.tv_confirmation);
		// Of all the buttons, only the confirm button also gets the inherited pressListener as its
		// touch listener.
		confirmButton.setOnTouchListener(pressListener);
		confirmButton.setOnClickListener(this);

		cancelButton = (TextView) v.findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(this);

		insuranceButton = (TextView) v.findViewById(R.id.tv_safe);
		insuranceButton.setOnClickListener(this);

		// 定金退租
		refundButton = (TextView) v.findViewById(R.id.tv_refund_deposit);
		refundButton.setOnClickListener(this);
		// The refund button appears only when a deposit exists. Once is_refunds is 1 it stays
		// visible but is disabled and greyed, so the refund cannot be asked for again. Here the
		// deposit is read with parseFloat, so a non-numeric string throws NumberFormatException.
		if (Float.parseFloat(orderDetail.getDeposit()) > 0) {
			if (orderDetail.getIs_refunds() == 1) {
				refundButton.setText("定金已退");
				refundButton.setEnabled(false);
				refundButton.setBackgroundResource(R.drawable.order_state_bg);
				refundButton.setTextColor(getContext().getResources().getColor(
						R.color.darkGray));
			}
		} else {
			refundButton.setVisibility(View.GONE);
		}

		// is_insurance arrives as a string and is parsed here. A value of 1 relabels the insurance
		// button.
		if (Integer.parseInt(orderDetail.getIs_insurance()) == 1) {
			insuranceButton.setText("保费支付");
		}

		// This check runs after the relabel, so an insurance_check of 1 hides the button whatever
		// its label is.
		if (Integer.parseInt(orderDetail.getInsurance_check()) == 1) {
			insuranceButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Routes by view id. Each target gets either the whole order or just its id as an extra.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_confirmation) {
			Intent intent = new Intent(getActivity(), PayMethodActivity.class);
			intent.putExtra("order", orderDetail);
			// pay_item 2 is passed as is. Request code 17 is the only code that onActivityResult
			// acts on.
			intent.putExtra("pay_item", 2);
			startActivityForResult(intent, 17);
		} else if (v.getId() == R.id.tv_check_location) {
			Intent intent = new Intent(getActivity(), RouteLineActivity.class);
			intent.putExtra("order", orderDetail);
			startActivity(intent);
		} else if (v.getId() == R.id.tv_cancel) {
			showCancelDialog();
		} else if (v.getId() == R.id.tv_safe) {
			// When is_insurance is 1, only insurance_check 0 or 2 opens the policy detail. A check
			// of 1 does nothing here, and the button is already hidden in that case. When
			// is_insurance is 0, the whole order goes to AddPolicyActivity. Any other value does
			// nothing.
			int is_insurance = Integer.parseInt(orderDetail.getIs_insurance());
			if (is_insurance == 1) {
				int insurance_check = Integer.parseInt(orderDetail
						.getInsurance_check());
				if (insurance_check == 0 || insurance_check == 2) {
					Intent intent = new Intent(getActivity(),
							PolicyDeatailActivity.class);
					intent.putExtra("order_id", orderDetail.getId());
					startActivity(intent);
				}
			} else if (is_insurance == 0) {
				Intent intent = new Intent(getActivity(),
						AddPolicyActivity.class);
				intent.putExtra("order_detail", orderDetail);
				startActivity(intent);
			}
		} else if (v.getId() == R.id.tv_refund_deposit) {

			// State 1 keeps the "also cancel" checkbox visible, and requestRefund sends the cancel
			// parameter only for state 1.
			showRefundDialog(orderDetail, 1);
		}
	}

	/**
	 * Builds the refund-reason dialog. The five radio buttons, the free-text field, the checkbox,
	 * the order and the state all go to the positive-button listener, which reads the choices when
	 * the user confirms. The negative button gets a null listener.
	 */
	private void showRefundDialog(final OrderDetail orderDetail, final int state) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_refund_deposit_dialog, null);
		TextView tvWarm = (TextView) view.findViewById(R.id.tv_warm);

		// The raw deposit string is shown here, unformatted. A deposit of "20.5" reads "20.5" in
		// this dialog but "20.50" in the label.
		tvWarm.setText("退款金额为" + orderDetail.getDeposit() + "元,请选择退款原因(必选)");
		final RadioButton rbOne = (RadioButton) view.findViewById(R.id.rb_1);
		final RadioButton rbTwo = (RadioButton) view.findViewById(R.id.rb_2);
		final RadioButton rbThree = (RadioButton) view.findViewById(R.id.rb_3);
		final RadioButton rbfour = (RadioButton) view.findViewById(R.id.rb_4);

		final RadioButton rbfive = (RadioButton) view.findViewById(R.id.rb_5);
		final EditText reason_edit = (EditText) view
				.findViewById(R.id.et_reason);
		final CheckBox cbCancle = (CheckBox) view
				.findViewById(R.id.cb_is_cancel);

		// State 2 hides the cancel checkbox, so the user cannot cancel the order as part of the
		// refund.
		if (state == 2) {
			cbCancle.setVisibility(View.GONE);
		}

		CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
		builder.setTitle("选择退款原因");
		builder.setContentView(view);
		builder.setPositiveButton("确定",
				new ShipperTihuozhongShipperRefundClickListener(this, rbOne,
						rbTwo, rbThree, rbfour, rbfive, reason_edit, cbCancle,
						orderDetail, state));
		builder.setNegativeButton("取消", null);
		builder.create().show();

	}

	/** 定金退租 */
	final void requestRefund(long order_id, float refunds_id,
			String refunds_remark, int cancel, int state) {
		// The loading dialog is shown before the request. The callback and both listeners are
		// built with this fragment so that they can act on it when the response arrives.
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", order_id);
		params.put("refunds_id", refunds_id);
		params.put("refunds_remark", refunds_remark);
		// The "cancel" key is left out entirely for any state other than 1, rather than being sent
		// as 0.
		if (state == 1) {
			params.put("cancel", cancel);
		}
		ShipperTihuozhongShipperRefundCallback responseObject = new ShipperTihuozhongShipperRefundCallback(
				this);
		RequestHelper.request(ApiUrls.REFUNDS_ORDER_URL, params, responseObject,
				new ShipperTihuozhongShipperRefundListener(this),
				new ShipperTihuozhongShipperRefundErrorListener(this));
	}

	/**
	 * Same shape as the refund dialog, but with four reasons and a refund checkbox instead of a
	 * cancel checkbox, and no state.
	 */
	private void showCancelDialog() {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_cancel_dialog, null);
		final RadioButton rbOne = (RadioButton) view.findViewById(R.id.rb_1);
		final RadioButton rbTwo = (RadioButton) view.findViewById(R.id.rb_2);
		final RadioButton rbThree = (RadioButton) view.findViewById(R.id.rb_3);
		final RadioButton rbfour = (RadioButton) view.findViewById(R.id.rb_4);

		final EditText reason_edit = (EditText) view
				.findViewById(R.id.et_reason);

		final CheckBox cbRefund = (CheckBox) view
				.findViewById(R.id.cb_is_refund);

		CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
		builder.setTitle("取消订单");
		builder.setContentView(view);
		builder.setPositiveButton("确定",
				new ShipperTihuozhongShipperCancelClickListener(this, rbOne,
						rbTwo, rbThree, rbfour, reason_edit, cbRefund));
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	/** 取消订单 */
	final void requestCancel(long order_id, float reason_id, String reason,
			int is_refund) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", order_id);
		params.put("reason_id", reason_id);
		params.put("reason", reason);
		// is_refunds is always sent, unlike the optional cancel parameter in requestRefund.
		params.put("is_refunds", is_refund);
		ShipperTihuozhongShipperCancelCallback responseObject = new ShipperTihuozhongShipperCancelCallback(
				this);
		RequestHelper
				.request(ApiUrls.CANCEL_ORDER_URL, params, responseObject,
						new ShipperTihuozhongShipperCancelListener(this),
						new ShipperTihuozhongShipperCancelErrorListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are ignored unless they are RESULT_OK and carry data. Code 17, the payment
		// screen, passes that data on to finishWithResult, and every other code is dropped.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
			case 17:
				finishWithResult(data);
				break;
			}
		}
	}

}
