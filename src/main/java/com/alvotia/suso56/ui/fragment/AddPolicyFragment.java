/*
 * Builds and submits a cargo insurance policy for an order passed in the activity intent as
 * order_detail. Without that order the screen shows a toast and closes. Otherwise the start and
 * end ids and names are copied from the order, rates are requested and the form is prefilled from
 * the cached user. Origin and destination can be replaced through SelectAreaActivity, with
 * pickerMode recording which one was asked for. Submitting validates the fields in turn, computes
 * the premium from the rate for the chosen packing type and sends the policy check request.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.suso56.ui.SelectAreaActivity;
import com.alvotia.suso56.ui.adapter.StringListAdapter;
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.OptionPickerDialog;

import java.util.HashMap;
import java.util.List;

public class AddPolicyFragment extends AppBaseFragment implements
		View.OnClickListener {

	private ClearEditText policyHolderInput;
	private ClearEditText insuredInput;
	private ClearEditText contactInput;
	private ClearEditText goodsNameInput;
	TextView bagTypeText;
	private ClearEditText goodsCountInput;
	private ClearEditText plateNumberInput;
	private TextView startAddressText;
	private TextView endAddressText;
	private ClearEditText goodsValueInput;
	private TextView protocolText;
	private CheckBox agreeCheckBox;
	private TextView submitButton;
	private OrderDetail orderDetail;
	private User user;
	List<String> rateList; // 费率列表
	String bagType; // 包装方式
	long startId; // 出发地ID
	long endId; // 目的地ID
	/**
	 * Holds 1 when the origin picker was opened and 2 for the destination. Both pickers use
	 * request code 20001, so this field alone tells their results apart.
	 */
	private int pickerMode; // 地址选择器类型
	String startAddress;
	String endAddress;
	/**
	 * Stays -1 until a packing type is chosen. Submission rejects any value of 0 or less, and a
	 * value n selects rateList entry n-1.
	 */
	int bagTypeIndex = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_add_policy;
	}

	@Override
	protected void initViews(View fragmentRootView) {
		orderDetail = (OrderDetail) getActivity().getIntent()
				.getSerializableExtra("order_detail");
		user = (User) UserCache.loadItems().getItem();
		// The null check runs before the ids are read from the order. It returns before bindViews,
		// so no views are set up for an invalid order.
		if(orderDetail == null){
			AppBaseActivity.showToast("该订单无效，无法购买货运险");
			finishWithoutResult();
			return;
		}
		startId = orderDetail.getOrder_start_id();
		endId = orderDetail.getOrder_end_id();
		startAddress = orderDetail.getOrder_start();
		endAddress = orderDetail.getOrder_end();
		requestRates();
		bindViews(fragmentRootView);
	}

	private void bindViews(View fragmentRootView) {
		policyHolderInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_name);
		insuredInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_name1);
		contactInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_phone);
		goodsNameInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_goods_name);
		goodsCountInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_good_num);
		plateNumberInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_car_num);
		startAddressText = (TextView) fragmentRootView
				.findViewById(R.id.et_start);
		startAddressText.setOnClickListener(this);
		
		endAddressText = (TextView) fragmentRootView.findViewById(R.id.et_end);
		endAddressText.setOnClickListener(this);
		
		goodsValueInput = (ClearEditText) fragmentRootView
				.findViewById(R.id.et_money);
		bagTypeText = (TextView) fragmentRootView
				.findViewById(R.id.tv_bag_type);
		
		agreeCheckBox = (CheckBox) fragmentRootView
				.findViewById(R.id.cb_agree_protocal);
		bagTypeText.setOnClickListener(this);

		bagTypeText = (TextView) fragmentRootView
				.findViewById(R.id.tv_bag_type);
		bagTypeText.setOnClickListener(this);

		protocolText = (TextView) fragmentRootView
				.findViewById(R.id.tv_protocol_policy);
		protocolText.setOnClickListener(this);
		submitButton = (TextView) fragmentRootView
				.findViewById(R.id.tv_add_policy);
		submitButton.setOnClickListener(this);
		
		// The policy holder and the insured are both prefilled with the user's name, and the
		// contact with the mobile number; all three stay editable.
		if(user!=null){
			policyHolderInput.setText(user.getName());
			insuredInput.setText(user.getName());
			contactInput.setText(user.getMobile());
		}

		// Shows the order's start and end names. The matching ids are already in startId and endId
		// from initViews.
		if (orderDetail != null) {
			startAddressText.setText(orderDetail.getOrder_start());
			endAddressText.setText(orderDetail.getOrder_end());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_bag_type) {
			showBagTypeDialog();
		} else if (v.getId() == R.id.tv_protocol_policy) {
			Intent intent = new Intent(getActivity(), ProtocolActivity.class);
			intent.putExtra("protocol", 3);
			startActivity(intent);
		} else if (v.getId() == R.id.et_start) {
			pickerMode = 1;
			Intent intent = new Intent(getActivity(),SelectAreaActivity.class);
			startActivityForResult(intent, 20001);
		} else if (v.getId() == R.id.et_end) {
			pickerMode = 2;
			Intent intent = new Intent(getActivity(),SelectAreaActivity.class);
			startActivityForResult(intent, 20001);	
		} else if (v.getId() == R.id.tv_add_policy) {
			// The checks run top to bottom and stop at the first failure, so each tap shows at
			// most one toast.
			if(!agreeCheckBox.isChecked()){
				AppBaseActivity.showToast("您尚未同意保险条款");
			}else if (TextUtils.isEmpty(policyHolderInput.getText().toString())) {
				AppBaseActivity.showToast("投保人不能为空");
			} else if (TextUtils.isEmpty(insuredInput.getText().toString())) {
				AppBaseActivity.showToast("被保险人不能为空");
			} else if (TextUtils.isEmpty(contactInput.getText().toString())) {
				AppBaseActivity.showToast("联系人不能为空");
			} else if (TextUtils.isEmpty(goodsNameInput.getText().toString())) {
				AppBaseActivity.showToast("货物名称不能为空");
			} else if (bagTypeIndex <= 0) {
				AppBaseActivity.showToast("包装方式不能为空");
			} else if (TextUtils.isEmpty(goodsCountInput.getText().toString())) {
				AppBaseActivity.showToast("货物件数不能为空");
			} else if (TextUtils.isEmpty(plateNumberInput.getText().toString())) {
				AppBaseActivity.showToast("车牌号码不能为空");
			} else if (TextUtils.isEmpty(startAddressText.getText().toString())) {
				AppBaseActivity.showToast("起运地不能为空");
			} else if (TextUtils.isEmpty(endAddressText.getText().toString())) {
				AppBaseActivity.showToast("目的地不能为空");
			} else if (TextUtils.isEmpty(goodsValueInput.getText().toString())) {
				AppBaseActivity.showToast("货物价值不能为空");
			} else if (rateList == null) {
				AppBaseActivity.showToast("费率获取失败，请稍后重试");
				requestRates();
			} else {
				// 保险金额*费率
				float money;
				// Only the goods value is parsed here, and a non-numeric value shows a toast and
				// returns. The goods count is sent exactly as typed.
				try {
					money = Float.parseFloat(goodsValueInput.getText().toString());
				} catch (NumberFormatException e) {
					AppBaseActivity.showToast("货物价值格式有误");
					return;
				}
				// The premium is the rate for the chosen type times the goods value, divided by
				// 100000. For example, packing index 2 picks rateList.get(1), and a rate of "30"
				// with a value of 10000 gives 30 * 10000 / 100000 = 3.0. A rate string that is not
				// a number throws here, and the list must hold at least bagTypeIndex entries.
				float rateMoney = Float.parseFloat(rateList.get(bagTypeIndex-1)) * money / 100000.0F;
				submitPolicy(policyHolderInput.getText().toString(), insuredInput.getText()
						.toString(), contactInput.getText().toString(), goodsNameInput
						.getText().toString(), bagType, goodsCountInput.getText().toString(), plateNumberInput
								.getText().toString(), startAddress, endAddress, goodsValueInput.getText().toString(), bagTypeIndex, rateMoney, orderDetail.getId());
			}
		}
	}
	
	private void submitPolicy(final String name, final String watcher, final String mobile, final String goods_name, 
			final String rate, final String num, final String car_num, final String start, final String end, final String money, 
			final int rateId, final float rateMoney, final long orderId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The map carries typed values: the order id as a long, rate_id as an int, the place ids
		// as longs and the premium as a float, while the text fields stay strings. The order id
		// comes from orderDetail and the places from startId and endId, not from the matching
		// parameters.
		params.put("order_id", orderDetail.getId());
		params.put("policy_holder", name);
		params.put("the_insured", watcher);
		params.put("user_mobile", mobile);
		params.put("goods_name", goods_name);
		params.put("rate_id", rateId);
		params.put("goods_number", num);
		params.put("plate_number", car_num);
		params.put("goods_start", startId);
		params.put("goods_end", endId);
		params.put("insurance_money", money);
		params.put("rate_money", rateMoney);

		 AddPolicyCallback requestCallback = new AddPolicyCallback(this);
		 // No loading indicator is shown before this request. The response listener receives this
		 // fragment and every form value, including the packing type name and the premium.
		 ApiClient.request(ApiUrls.CHECK_INSURANCE_URL,
		 params, requestCallback, new AddPolicyResponseListener(this, name, watcher, mobile, goods_name, rate, num,
		 car_num, money, rateId, rateMoney, orderId), new AddPolicyErrorListener2(this));
	}
	

	private void submitPolicyInBackground(final String name, final String watcher, final String mobile, final String goods_name, 
			final String rate, final String num, final String car_num, final String start, final String end, final String money, 
			final int rateId, final float rateMoney, final long orderId) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", String.valueOf(orderDetail.getId()));
		params.put("policy_holder", name);
		params.put("the_insured", watcher);
		params.put("user_mobile", mobile);
		params.put("goods_name", goods_name);
		params.put("rate_id", rate);
		params.put("goods_number", num);
		params.put("plate_number", car_num);
		params.put("goods_start", String.valueOf(startId));
		params.put("goods_end", String.valueOf(endId));
		params.put("insurance_money", money);
		params.put("rate_money", String.valueOf(rateMoney));

		new Thread(new AddPolicyRunnable(this, params)).start();

	}

	private void showBagTypeDialog() {
		// The items come from the bag_up_type array. The select listener receives the same array,
		// and the confirm listener receives the dialog itself.
		String[] items = getActivity().getResources().getStringArray(
				R.array.bag_up_type);
		StringListAdapter adapter = new StringListAdapter(getActivity(), items);
		final OptionPickerDialog dialog = new OptionPickerDialog(getActivity(),
				adapter);
		dialog.setOnItemSelectListener(new ItemSelectListener(this, items));
		dialog.setOnConfirmClickListener(new PolicyConfirmClickListener(this, dialog));
		dialog.show();
	}

	private void requestRates() {
		showLoadingRes(R.string.dialog_request_msg);
		// The rate request sends an empty parameter map, and it shares AddPolicyErrorListener2
		// with the policy submission.
		HashMap<String, String> params = new HashMap<String, String>();
		AddPolicyRateCallback requestCallback = new AddPolicyRateCallback(this);
		ApiClient.request(ApiUrls.CHECK_RATE_URL, params,
				requestCallback, new AddPolicyRateListener(this), new AddPolicyErrorListener2(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only OK results that carry data under code 20001 are handled, and pickerMode routes each
		// one to the origin or the destination.
		if (resultCode == Activity.RESULT_OK && data != null) {
			if (requestCode == 20001) {
				if (pickerMode == 1) {
					// A missing mAddressId extra reads as 0 and counts as an invalid city. The id
					// and name fields are written before the check, so after a zero id the label
					// keeps its old text while startId holds 0.
					startId = data.getIntExtra("mAddressId", 0);
					startAddress = data.getStringExtra("mAddress");
					if(startId == 0){
						AppBaseActivity.showToast("出发地城市选取有误，请重新选择！");
						return;
					}
					startAddressText.setText(startAddress);
				}
				if (pickerMode == 2) {
					// The destination follows the same rule, except that the invalid case goes to
					// the else branch instead of returning.
					endId = data.getIntExtra("mAddressId", 0);
					endAddress = data.getStringExtra("mAddress");
					if(endId == 0){
						AppBaseActivity.showToast("目的地城市选取有误，请重新选择！");
					}else{
						endAddressText.setText(endAddress);
					}
				}
			}
		}
	}

}
