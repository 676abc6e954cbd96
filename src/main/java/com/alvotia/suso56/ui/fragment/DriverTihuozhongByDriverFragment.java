/*
 * Shows a driver's order during pickup, using the OrderDetail passed in the arguments under
 * "order_detail". If that argument is missing, a toast is shown and the screen finishes. Money,
 * deposit and timestamps are formatted into text views. One link opens RouteLineActivity with the
 * order. The confirmation button shows a notice whose listener is given this fragment.
 * remindDelivery, which is not called inside this class, sends the remind request for an order id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class DriverTihuozhongByDriverFragment extends AppBaseFragment implements View.OnClickListener {
	private TextView submitTimeView;
	private TextView earnestTotalView;
	private TextView includeEarnestView;
	private TextView chooseTimeView;
	private TextView payTimeView;
	private TextView tihuoTimeView;
	private TextView checkLocationView;
	private TextView confirmationView;
	private TextView refundDepositView;
	OrderDetail orderDetail;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_tihuo_by_driver;
	}

	@Override
	protected void initViews(View rootView) {
		initOrderViews(rootView);
	}

	private void initOrderViews(View rootView) {
		if (getArguments() != null) {
			orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
		}

		// Returning right after finishing keeps every line below from reading a null order.
		if (orderDetail == null) {
			AppBaseActivity.showToast("获取订单详情失败！");
			finishWithoutResult();
			return;
		}

		submitTimeView = (TextView) rootView.findViewById(R.id.tv_order_submit_time);
		submitTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getAdd_time()));

		earnestTotalView = (TextView) rootView.findViewById(R.id.tv_earnest_money_total);
		includeEarnestView = (TextView) rootView.findViewById(R.id.tv_include_earnest);
		// The total is money plus deposit. For example, money "100" and deposit "20.5" give 120.5,
		// shown as "120.50". Both strings must parse as numbers, or Float.parseFloat throws.
		float totalDeposit = 0f;
		totalDeposit = Float.parseFloat(orderDetail.getMoney())
				+ Float.parseFloat(orderDetail.getDeposit());

		includeEarnestView.setText(String.format(getString(R.string.indclude_earnest),
				new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail
						.getDeposit()))));

		earnestTotalView.setText(String.format(getString(R.string.order_detail_money),
				new DecimalFormat("######0.00").format(totalDeposit)));

		chooseTimeView = (TextView) rootView.findViewById(R.id.tv_choose_time);
		// The confirm time fills the choose-time row; each timestamp goes through
		// TimeFormatter.formatDateTime.
		chooseTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getConfirm_time()));

		payTimeView = (TextView) rootView.findViewById(R.id.tv_pay_time);
		payTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getDeposit_pay_time()));

		tihuoTimeView = (TextView) rootView.findViewById(R.id.tv_tihuo_time);
		tihuoTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getDeposit_pay_time()));

		checkLocationView = (TextView) rootView.findViewById(R.id.tv_check_location);
		checkLocationView.setOnClickListener(this);

		confirmationView = (TextView) rootView.findViewById(R.id.tv_confirmation);
		// The touch listener comes from the base fragment and is attached next to the click
		// handler.
		confirmationView.setOnTouchListener(pressListener);
		confirmationView.setOnClickListener(this);

		refundDepositView = (TextView) rootView.findViewById(R.id.tv_refund_deposit);

		// The refund notice is made visible only when the deposit is above zero and is_refunds
		// equals 1; otherwise it keeps its layout visibility.
		if (Float.parseFloat(orderDetail.getDeposit()) > 0 && orderDetail.getIs_refunds() == 1) {
			refundDepositView.setVisibility(View.VISIBLE);
		}

	}

	void remindDelivery(long id) {
		// A loading message is shown before the request; the callback and both listeners receive
		// this fragment to report back.
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		DriverTihuozhongRemindCallback remindCallback = new DriverTihuozhongRemindCallback(this);
		ApiClient.request(ApiUrls.REMIND_URL, params, remindCallback,
				new DriverTihuozhongRemindResponseListener(this), new DriverTihuozhongRemindErrorListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_confirmation) {
			final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
			builder.setTitle("提示");
			// The notice states that a delivery reminder can be sent only once every half hour;
			// the tap goes on through RemindConfirmListener.
			builder.setMessage("每隔半小时内只能操作一次提醒发货");
			builder.setPositiveButton("知道了", new RemindConfirmListener(this));
			builder.create().show();
		} else if (v.getId() == R.id.tv_check_location) {
			Intent intent = new Intent(getActivity(), RouteLineActivity.class);
			// The whole OrderDetail is passed as a Serializable extra under "order".
			intent.putExtra("order", orderDetail);
			startActivity(intent);
		}
	}

}
