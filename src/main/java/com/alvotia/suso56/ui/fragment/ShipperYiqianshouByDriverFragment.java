/*
 * Shows the shipper's view of an order the driver has delivered and signed for, using the
 * OrderDetail in the "order_detail" argument. bindViews fills the money labels and every timeline
 * timestamp, loads the receipt images into a grid, and sets the one action button from the order's
 * comment and collect flags. onClick reads the same flags to decide whether that button collects,
 * uncollects or opens the comment screen. The collect, uncollect and refresh requests hand their
 * results to response objects built with this fragment. A successful comment result under request
 * code 18 reloads the order from the server.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.CommentDriverActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;
import com.alvotia.suso56.ui.adapter.ImageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ShipperYiqianshouByDriverFragment extends AppBaseFragment
		implements View.OnClickListener {
 
	private TextView orderSubmitTime;
	private TextView earnestMoneyTotal;
	private TextView includeEarnest;
	private TextView chooseTime;
	private TextView acceptTime;
	private TextView pickupTime;
	private TextView payFreightTime;
	private TextView deliveryTime;
	private TextView signTime;
	private ImageView pictureView;
	private TextView commentTime;
	TextView collectButton;
	private TextView refundButton;
	/**
	 * Set in bindViews and read by onClick, onActivityResult and the request methods.
	 */
	OrderDetail orderDetail;
	View commentContainer;
	LinearLayout flagContainer; 
	private GridView imageGrid;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_yiqianshou_by_driver;
	}

	@Override
	protected void initViews(View v) {
		bindViews(v);
	}

	private void bindViews(View v) {

		if (getArguments() != null)
			orderDetail = (OrderDetail) getArguments().getSerializable(
					"order_detail");
		// With no order the fragment closes before any view is bound or any listener is attached.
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
		// The total is money plus deposit. For example, "300" and "50" print as "350.00", while
		// the deposit label shows "50.00".
		float monem = Float.parseFloat(orderDetail.getMoney())
				+ Float.parseFloat(orderDetail.getDeposit());
		this.includeEarnest.setText(String.format(
				getString(R.string.indclude_earnest),
				new DecimalFormat("######0.00").format(Float
						.parseFloat(orderDetail.getDeposit()))));
		earnestMoneyTotal.setText(String.format(
				getString(R.string.order_detail_money),
				new DecimalFormat("######0.00").format(monem)));
 
		chooseTime = (TextView) v.findViewById(R.id.tv_choose_time);
		chooseTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));

		// 执行订单
		acceptTime = (TextView) v.findViewById(R.id.tv_jiedan_time);
		acceptTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
		// 正在提货
		pickupTime = (TextView) v.findViewById(R.id.tv_tihuo_time);
		pickupTime.setText(TimeFormatter.formatTime(orderDetail.getTake_time()));

		// 支付运费
		payFreightTime = (TextView) v.findViewById(R.id.tv_pay_yunfei_time);
		payFreightTime
				.setText(TimeFormatter.formatTime(orderDetail.getCosts_pay_time()));

		// 正在送达
		deliveryTime = (TextView) v.findViewById(R.id.tv_songda_time);
		deliveryTime.setText(TimeFormatter.formatTime(orderDetail.getDelivery_time()));

		// 已签收
		signTime = (TextView) v.findViewById(R.id.tv_qianshou_time);
		signTime.setText(TimeFormatter.formatTime(orderDetail.getFinish_time()));

		// 评点
		commentTime = (TextView) v.findViewById(R.id.tv_comment_time);
		commentTime.setText(TimeFormatter.formatTime(orderDetail.getComment_time()));

		// 回执单
		imageGrid = (GridView) v.findViewById(R.id.gv_img);
		// The grid shows the finish_img array, and clicks on its items go to
		// DriverFinishImageClickListener.
		ImageAdapter adapter = new ImageAdapter(getActivity(),
				orderDetail.getFinish_img());
		imageGrid.setAdapter(adapter); 
		imageGrid.setOnItemClickListener(new DriverFinishImageClickListener(this));

		// 是否收藏 回执单
		flagContainer = (LinearLayout) v.findViewById(R.id.ll_collect_flag);
		commentContainer = v.findViewById(R.id.rl_comment);

		// 收藏或评点按钮
		collectButton = (TextView) v.findViewById(R.id.tv_collection);

		collectButton.setOnTouchListener(pressListener);
		collectButton.setOnClickListener(this);
		// For a commented order, both the flag and comment areas are shown. The label reads "已收藏"
		// when the order is collected and "收藏" when it is not. If neither collect flag holds, the
		// layout's own text stays. For an uncommented order, both areas are hidden and the label
		// becomes "评价". An order that is neither commented nor uncommented is left as the layout
		// defines it.
		if (orderDetail.isComment()) {
			flagContainer.setVisibility(View.VISIBLE);
			commentContainer.setVisibility(View.VISIBLE);
			// 已收藏 订单 设置文本是“已收藏”
			if (orderDetail.isCollect()) {
				collectButton.setText("已收藏");
			} else if (orderDetail.unCollection()) {
				collectButton.setText("收藏");
			}
		} else {
			// 未评论 的订单
			if (orderDetail.unComment()) {
				flagContainer.setVisibility(View.GONE);
				commentContainer.setVisibility(View.GONE);
				collectButton.setText("评价");
			}
		}

		// 定金退租
		refundButton = (TextView) v.findViewById(R.id.tv_refund_deposit);
		// The refund note is made visible only when a deposit exists and was refunded. A deposit
		// above zero that was not refunded keeps the layout's visibility. The deposit must be a
		// numeric string here.
		if (Float.parseFloat(orderDetail.getDeposit()) > 0) {
			if (orderDetail.getIs_refunds() == 1) {
				refundButton.setVisibility(View.VISIBLE);
			}
		} else {
			refundButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Posts only the order id. The response type and both listeners get this fragment so they can
	 * update it.
	 */
	private void collectOrder(long order_id) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", order_id);
		DriverBaseResponseType responseObject = new DriverBaseResponseType(this);
		RequestHelper.request(ApiUrls.COLLECT_ORDER_URL, params, responseObject,
				new DriverCollectResponseListener(this),
				new DriverCollectErrorListener(this));
	}

	/**
	 * Mirrors collectOrder but calls CANCEL_COLLECT_URL with its own response type and listeners.
	 */
	private void uncollectOrder(long order_id) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", order_id);
		DriverObjectResponseType responseObject = new DriverObjectResponseType(this);
		RequestHelper.request(ApiUrls.CANCEL_COLLECT_URL, params, responseObject,
				new DriverCancelCollectResponseListener(this),
				new DriverCancelCollectErrorListener(this));
	}

	@Override
	public void onClick(View v) {

		// The branches mirror the label choice in bindViews, so the action always matches the text
		// on the button.
		if (v.getId() == R.id.tv_collection) {
			if (orderDetail.isComment()) {// 已评点
				// 已收藏
				if (orderDetail.isCollect()) {
					// 取消收藏
					uncollectOrder(orderDetail.getId());
				} else if (orderDetail.unCollection()) {
					// 加入收藏
					collectOrder(orderDetail.getId());
				}
			} else {// 未评点
				if (orderDetail.unComment()) {
					// 进入评论页面
					Intent intent = new Intent(getActivity(),
							CommentDriverActivity.class);
					intent.putExtra("order", orderDetail);
					// Request code 18 is matched in onActivityResult to refresh the order after a
					// comment.
					startActivityForResult(intent, 18);
				}
			}
		} else if (v.getId() == R.id.iv_pic) { // 浏览全图
			// Indexing [0] requires finish_img to have at least one element. An empty first path
			// shows a toast and opens nothing.
			if (TextUtils.isEmpty(orderDetail.getFinish_img()[0])) {
				AppBaseActivity.showToast("回执单信息有误！");
			} else {
				ArrayList<String> images = new ArrayList<String>();
				images.add(orderDetail.getFinish_img()[0]);
				Intent intent = new Intent(getActivity(),
						ImageViewDetailActivity.class);
				intent.putExtra("images", images);
				intent.putExtra("position", 0);
				// The image view's screen position and size go to ImageViewDetailActivity as
				// extras, together with a one-item image list starting at position 0.
				int[] location = new int[2];
				pictureView.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", pictureView.getWidth());
				intent.putExtra("height", pictureView.getHeight());
				startActivity(intent);
				// Passing 0 and 0 turns off the default window transition for this start.
				getActivity().overridePendingTransition(0, 0);
			}
		}
	}

	/** 网络请求更新order */
	private void refreshOrder(long order_id) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", order_id);
		DriverOrderDetailResponseType responseObject = new DriverOrderDetailResponseType(
				this);
		RequestHelper.request(ApiUrls.ORDER_DETAIL_URL, params, responseObject,
				new DriverOrderDetailResponseListener(this),
				new DriverDetailErrorListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		// Acts only on RESULT_OK with data. Code 18, the comment screen, triggers refreshOrder,
		// and other codes are ignored.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) { 
			case 18:
				// 获取最新订单信息
				refreshOrder(orderDetail.getId());
				break;
			}
		}
	}
	
}
