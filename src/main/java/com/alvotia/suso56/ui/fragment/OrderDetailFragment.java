/*
 * Fills a read-only order summary from an OrderDetail. The detail is taken from the fragment
 * arguments, or from the host intent when there are none, and the host is closed if neither has
 * one. bindViews formats times, places, cargo, vehicle and money figures, and picks the
 * counterpart's name and phone by the user's role. onClick then sends taps to a member profile, a
 * complaint screen, a deposit explanation dialog, a map at the pickup or delivery point, or the
 * transport agreement, all driven by the same orderDetail.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.LocationActivity;
import com.alvotia.suso56.ui.MemberProfileActivity;
import com.alvotia.suso56.ui.OrderComplaintActivity;
import com.alvotia.suso56.ui.TransportAgreementActivity;
import com.alvotia.widget.InfoDialog;

import app.cache.UserCache;
import app.common.TimeFormatter;

import java.text.DecimalFormat;

public class OrderDetailFragment extends AppBaseFragment implements View.OnClickListener{

	/**
	 * The logged-in user from UserCache. Its driver or shipper role decides whose contact is shown
	 * and what onClick sends to the profile screen.
	 */
	private User user;
	
	private TextView orderTimeInfoView;//下单时间信息
	private TextView orderTimeView;//下单时间
	private TextView orderSerialView;//托运单号
	private TextView startLocationView;//起始地
	private TextView endLocationView;//终点
	private TextView carrierView;//承运商
	private TextView phoneView;//联系电话
	private TextView deliveryAddressView;//提货地址
	private TextView shippingAddressView;//送货地址

	private TextView cargoWeightView;//货物重量
	private TextView cargoVolumeView;//货物体积
	
	
	private TextView carLengthView;//车长
	private TextView carModelsView;//车型
	private TextView carNumberView;//车牌号
	
	private TextView goodsView;//货物
	private TextView remarkView;//备注

	private TextView earnestMoneyInfoView;//定金信息
	private TextView earnestMoneyView;//定金
	private TextView freightView;//运费
	private TextView earnestMoneyTotalView;//定金和运费
	private TextView includeEarnestView;//包含定金
	private ImageView complaintIcon;//投诉
	private ImageView earnestInfoIcon;//定金详情按钮
	
	private TextView shipperInfoView;//货主or司机信息
	private TextView senderView;//联系人or司机
	

	private OrderDetail orderDetail;
	
	private TextView agreementView;//托运合同

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_order_detail;
	}

	@Override
	protected void initViews(View v) {
		bindViews(v);
	}

	private void bindViews(View v){
		
		user = (User) UserCache.loadItems().getCurrentItem();
		
		// Arguments take priority over the intent, so when this fragment is hosted by the detail
		// container the detail comes from that container's Bundle.
		if(getArguments() != null){			
			orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
		}else{
			orderDetail = (OrderDetail) getActivity().getIntent().getSerializableExtra("order_detail");
		}
		
		// Returning here leaves every view unbound and sets no click listener.
		if(orderDetail == null){
			AppBaseActivity.showToast("获取订单详情失败！");
			finishWithoutResult();
			return;
		}
		
		
		orderTimeInfoView = (TextView) v.findViewById(R.id.tv_order_time_info);
		orderTimeView = (TextView) v.findViewById(R.id.tv_order_time);
		orderTimeView.setText(TimeFormatter.format(orderDetail.getAdd_time()));
		
		orderSerialView = (TextView) v.findViewById(R.id.tv_order_serial);
		orderSerialView.setText(String.valueOf(orderDetail.getOrder_number()));
		
		startLocationView = (TextView) v.findViewById(R.id.tv_start_location);
		startLocationView.setText(orderDetail.getOrder_start_detail());
		
		endLocationView = (TextView) v.findViewById(R.id.tv_end_location);
		endLocationView.setText(orderDetail.getOrder_end_detail());
		
		carrierView = (TextView) v.findViewById(R.id.tv_carrier);
		phoneView = (TextView) v.findViewById(R.id.tv_phone);
		
		
		cargoWeightView = (TextView) v.findViewById(R.id.tv_cargo_weight);
		cargoWeightView.setText(String.format(getString(R.string.weight), orderDetail.getGoods_weight()));//货物重量
		
		cargoVolumeView = (TextView) v.findViewById(R.id.tv_cargo_volume);//货物体积
		// Volume arrives as a string. A parsed value of exactly 0 shows a placeholder instead of
		// the formatted amount, and a string that is not a number makes parseFloat throw.
		if(Float.parseFloat(orderDetail.getGoods_volume()) != 0.0f){
			cargoVolumeView.setText(String.format(getString(R.string.goods_volumn),orderDetail.getGoods_volume()));//货物体积
		}else{
			cargoVolumeView.setText("未知");
		}
		
		goodsView = (TextView) v.findViewById(R.id.tv_goods);
		if(!TextUtils.isEmpty(orderDetail.getGoods_style())){			
			goodsView.setText(orderDetail.getGoods_style());
		}else{			
			goodsView.setText("未知");
		}
		
		carLengthView = (TextView) v.findViewById(R.id.tv_car_length);
		// Appends the metre suffix to whatever getCar_length returns, so 9.6 becomes 9.6米.
		carLengthView.setText(orderDetail.getCar_length() + "米");
		
		carModelsView = (TextView) v.findViewById(R.id.tv_car_models);
		// car_style is used directly as an index into models_style_without_limit, so it must lie
		// within that array's bounds.
		carModelsView.setText(getActivity().getResources().getStringArray(R.array.models_style_without_limit)[orderDetail.getCar_style()]);
		
		carNumberView = (TextView) v.findViewById(R.id.tv_car_num);
		carNumberView.setText(orderDetail.getPlate_number());
		
		deliveryAddressView = (TextView) v.findViewById(R.id.tv_delivery_address);
		deliveryAddressView.setOnClickListener(this);
		deliveryAddressView.setText(orderDetail.getStart_address());
		
		shippingAddressView = (TextView) v.findViewById(R.id.tv_shipping_address);
		shippingAddressView.setOnClickListener(this);
		shippingAddressView.setText(orderDetail.getEnd_address());
		
		remarkView = (TextView) v.findViewById(R.id.tv_remark);
		// An empty remark shows a placeholder instead of blank text.
		if(orderDetail.getRemark().equals("")){
			remarkView.setText("暂无");
		}else{			
			remarkView.setText(orderDetail.getRemark());
		}
		
		
		earnestMoneyInfoView = (TextView) v.findViewById(R.id.tv_earnest_money_info);
		earnestMoneyView = (TextView) v.findViewById(R.id.tv_earnest_money);
		// The ######0.00 pattern always keeps two decimals and at least one integer digit: 50
		// gives 50.00 and 0.5 gives 0.50.
		earnestMoneyView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));//定金
		freightView = (TextView) v.findViewById(R.id.tv_freight);
		freightView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getMoney()))));//运费
		earnestMoneyTotalView = (TextView) v.findViewById(R.id.tv_earnest_money_total);
		// The total is freight plus deposit added as floats: money 300 and deposit 50 give 350,
		// shown as 350.00. The line below repeats the deposit on its own.
		float totalPay = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());//总价
		earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(totalPay)));
		includeEarnestView = (TextView) v.findViewById(R.id.tv_include_earnest);
		includeEarnestView.setText(
				String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit())))
				);//包含定金
		
		complaintIcon = (ImageView) v.findViewById(R.id.iv_order_complaint);
		complaintIcon.setOnClickListener(this);
		
		shipperInfoView = (TextView) v.findViewById(R.id.tv_shipper_info);
		shipperInfoView.setOnTouchListener(pressListener);
		shipperInfoView.setOnClickListener(this);
		senderView = (TextView) v.findViewById(R.id.tv_sender);
		
		// A driver sees the shipper's name and mobile, and a shipper sees the driver's. A user
		// with neither role gets none of these texts set here.
		if(user.isDriver()){//司机
			shipperInfoView.setText(R.string.shipper_info);
			senderView.setText(R.string.sender);
			
			phoneView.setText(orderDetail.getShipper_mobile());
			carrierView.setText(orderDetail.getShipper_name());
		}else if(user.isShipper()){//货主
			shipperInfoView.setText(R.string.driver_info);
			senderView.setText(R.string.driver);
			
			phoneView.setText(orderDetail.getDriver_mobile());
			carrierView.setText(orderDetail.getDriver_name());
		}
		
		earnestInfoIcon = (ImageView) v.findViewById(R.id.iv_earnest_info);
		earnestInfoIcon.setOnClickListener(this);
		
		bindAgreement(v);
		
	}
	
	/**
	 * Being protected, this can be overridden by a subclass. It runs last in bindViews.
	 */
	protected void bindAgreement(View v){
		agreementView = (TextView) v.findViewById(R.id.tv_agreement);
		agreementView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_shipper_info){//点击shipper信息
			Intent intent = new Intent(getActivity(),MemberProfileActivity.class);
			if(user.isShipper()){
				// Shipper users send 3 and drivers send 1 under the key shipper; a user with
				// neither role sends no such extra.
				intent.putExtra("shipper", 3);
			}else if(user.isDriver()){
				intent.putExtra("shipper", 1);
			}
			intent.putExtra("user_id", orderDetail.getUser_id());
			startActivity(intent);
		}else if(v.getId() == R.id.iv_order_complaint){//点击投诉按钮
			Intent intent = new Intent(getActivity(), OrderComplaintActivity.class);
			intent.putExtra("order_id", orderDetail.getId());
			startActivity(intent);
		}else if(v.getId() == R.id.iv_earnest_info){//点击定金提示图标
			InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(getActivity());
			builder.setTitle("定金说明");
			builder.setMessage(R.string.earnest_info);
			builder.setPositiveButton("知道了", new DismissClickListener3(this));
			builder.create().show();
		}else if(v.getId() == R.id.tv_delivery_address){//点击发货地址跳转到地图
			Intent intent = new Intent(getActivity(),LocationActivity.class);
			// LatLonPoint takes latitude then longitude, so start_map_w is passed as latitude and
			// start_map_j as longitude. The shipping address uses the end_map pair in the same
			// way.
			intent.putExtra("current_location", new LatLonPoint(orderDetail.getStart_map_w(), orderDetail.getStart_map_j()));
			startActivity(intent);
		}else if(v.getId() == R.id.tv_shipping_address){//点击收货地址跳转到地图
			Intent intent = new Intent(getActivity(),LocationActivity.class);
			intent.putExtra("current_location", new LatLonPoint(orderDetail.getEnd_map_w(), orderDetail.getEnd_map_j()));
			startActivity(intent);
		}else if(v.getId() == R.id.tv_agreement){//点击托运合同
			Intent intent = new Intent(getActivity(),TransportAgreementActivity.class);
			// The whole OrderDetail is sent as a serializable extra.
			intent.putExtra("order_detail", orderDetail);
			startActivity(intent);
		}
	}

}
