/*
 * Binds a shipper's Order items into list rows whose action panel depends on the order status.
 * getView reuses or creates a ShipperOrderViewHolder per row view. bindData stores the row's
 * position, shows one of six panels for statuses 1 to 7, and sets labels for the refund, insurance
 * and collect buttons. Panel button taps reach the holder's onClick, which looks up the order at
 * the stored position and forwards it to the OrderActionListener. The chat icon uses
 * ChatDriverClickListener instead. With no listener set, every panel button tap is ignored.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Order;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class ShipperOrderAdapter extends BaseListAdapter<Order> {
	private Context context;
	/**
	 * Receives every button action and may stay null, in which case onClick calls nothing.
	 */
	public OrderActionListener listener;

	/**
	 * A listener set after rows exist still applies to them, because onClick reads this field at
	 * tap time.
	 */
	public void setListener(OrderActionListener listener) {
		this.listener = listener;
	}
	
	public ShipperOrderAdapter(Context pContext) {
		super(pContext);
		this.context = pContext;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShipperOrderViewHolder holder = null;
		// Reuse the tagged holder of a recycled view, so views are looked up once per inflated
		// row.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ShipperOrderViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.shipper_order_item, null);
			holder = new ShipperOrderViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		}
		// Rebinding on every call is required, because panel visibility and labels left on this
		// view by the previous order are overwritten here for statuses 1 to 7.
		holder.bindData(position);
		return convertView;
	}
	
	/**
	 * One holder per row view serves as the click listener for all panel buttons, so onClick tells
	 * them apart by view id.
	 */
	class ShipperOrderViewHolder implements View.OnClickListener {
		
		// 供外部点击监听访问所属的适配器
		final ShipperOrderAdapter adapter = ShipperOrderAdapter.this;
		private TextView nameText;
		private TextView publishTimeText;
		private RoundedImageView tradeIcon;
		private TextView startLocationText;
		private ImageView lineIcon;
		private TextView endLocationText;
		private TextView carLengthText;
		private TextView carLoadText;
		private TextView carTypeText;
		private ImageView chatIcon;
		private TextView orderTotalText;
		private RelativeLayout confirmLayout;
		private TextView selectButton;
		private TextView refuseButton;
		private RelativeLayout payLayout;
		private TextView remindPayText;
		private RelativeLayout transitLayout;
		private TextView checkLocationButton;
		private TextView confirmSendText;
		private TextView cancelTransitButton;
		private RelativeLayout receiveLayout;
		private TextView receiveLocationButton;
		private TextView confirmReceiveText;
		private RelativeLayout signedLayout;
		private TextView signedCheckButton;
		private TextView collectButton;
		private TextView deleteSignedButton;
		private RelativeLayout cancelOrderLayout;
		private TextView deleteOrderButton;
		private TextView cancelStateText;
		private TextView buyPolicyButton;
		private TextView refundDepositButton;
        /**
         * Updated on each bind. Clicks read it at tap time, so a recycled view acts on the order
         * it currently shows.
         */
        int position;
        /**
         * Deposit of the bound order, parsed in bindData and used to pick labels and refund button
         * visibility.
         */
        float deposit;

		private ShipperOrderViewHolder() {
		}
		
		private void bindViews(View view) {
			nameText = (TextView) view.findViewById(R.id.tv_name);
			publishTimeText = (TextView) view.findViewById(R.id.tv_publish_time);
			tradeIcon = (RoundedImageView) view.findViewById(R.id.iv_trade_icon);
			startLocationText = (TextView) view.findViewById(R.id.tv_start_location);
			endLocationText = (TextView) view.findViewById(R.id.tv_end_location);
			carLengthText = (TextView) view.findViewById(R.id.tv_car_length);
			carLoadText = (TextView) view.findViewById(R.id.tv_car_load);
			carTypeText = (TextView) view.findViewById(R.id.tv_car_type);
			orderTotalText = (TextView) view.findViewById(R.id.tv_order_total);
			// Every action button is routed to this holder's onClick, while cancelStateText gets
			// no listener.
			refuseButton = (TextView) view.findViewById(R.id.tv_confirm_refuse);
			refuseButton.setOnClickListener(this);
			selectButton = (TextView) view.findViewById(R.id.tv_confirm_select);
			selectButton.setOnClickListener(this);
			remindPayText = (TextView) view.findViewById(R.id.tv_daizhifu_remind_pay);
			remindPayText.setOnClickListener(this);
			checkLocationButton = (TextView) view.findViewById(R.id.tv_chengyunzhong_check_location);
			checkLocationButton.setOnClickListener(this);
			confirmSendText = (TextView) view.findViewById(R.id.tv_chengyunzhong_confirm_send);
			confirmSendText.setOnClickListener(this);
			cancelTransitButton = (TextView) view.findViewById(R.id.tv_chengyunzhong_cancel);
			cancelTransitButton.setOnClickListener(this);
			receiveLocationButton = (TextView) view.findViewById(R.id.tv_daishouhuo_check_location);
			receiveLocationButton.setOnClickListener(this);
			confirmReceiveText = (TextView) view.findViewById(R.id.tv_daishouhuo_confim_receive);
			confirmReceiveText.setOnClickListener(this);
			deleteSignedButton = (TextView) view.findViewById(R.id.tv_yiqianshou_delete);
			deleteSignedButton.setOnClickListener(this);
			signedCheckButton = (TextView) view.findViewById(R.id.tv_yiqianshou_check);
			signedCheckButton.setOnClickListener(this);
			collectButton = (TextView) view.findViewById(R.id.tv_yiqianshou_collect);
			collectButton.setOnClickListener(this);
			deleteOrderButton = (TextView) view.findViewById(R.id.tv_delete_order);
			deleteOrderButton.setOnClickListener(this);
			cancelStateText = (TextView) view.findViewById(R.id.tv_cancel_state);
			buyPolicyButton = (TextView) view.findViewById(R.id.tv_buy_policy);
			buyPolicyButton.setOnClickListener(this);
			refundDepositButton = (TextView) view.findViewById(R.id.tv_refund_deposit);
			refundDepositButton.setOnClickListener(this);
			chatIcon = (ImageView) view.findViewById(R.id.iv_chat);
			// The chat icon has its own listener, which reads this holder's position when tapped.
			chatIcon.setOnClickListener(new ChatDriverClickListener(this));
			
			// These are the six status panels, and bindData makes exactly one of them visible for
			// statuses 1 to 7.
			confirmLayout = (RelativeLayout) view.findViewById(R.id.rl_confirm);
			payLayout = (RelativeLayout) view.findViewById(R.id.rl_daizhifu);
			transitLayout = (RelativeLayout) view.findViewById(R.id.rl_chengyunzhong);
			receiveLayout = (RelativeLayout) view.findViewById(R.id.rl_daishouhuo);
			signedLayout = (RelativeLayout) view.findViewById(R.id.rl_yiqianshou);
			cancelOrderLayout = (RelativeLayout) view.findViewById(R.id.rl_cancel_order);
		}


        /**
         * Must run on every getView before the row can be tapped, since it sets the position that
         * all click handlers read and parses the deposit used by the status cases.
         */
        private void bindData(int position) {
            this.position = position;
            // Float.parseFloat throws on a null or non-numeric deposit string, while "0" and
            // "0.00" both parse to 0.
            deposit = Float.parseFloat(getItem(position).getDeposit()); // 若定金为0元，则“提醒付款”按钮改成“提醒接单”
            // Hidden first because a recycled view may still show the refund button from another
            // order. The cases below reveal it only when the deposit is above zero.
            refundDepositButton.setVisibility(View.GONE);
            // Statuses map to panels as follows: 1 confirmLayout, 2 payLayout, 3 and 4
            // transitLayout, 5 receiveLayout, 6 signedLayout, 7 cancelOrderLayout. Any other value
            // changes no panel and leaves the recycled view's previous state.
            switch (getItem(position).getOrder_status()) {
                case 1:
                    // New orders show the confirm panel, whose buttons lead to onRefuse and
                    // onSelect.
                    confirmLayout.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.GONE);
                    transitLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    refundDepositButton.setVisibility(View.GONE);
                    break;
                case 2:
                	// This is an exact float comparison, so only a deposit that parses to zero
                	// switches the label.
                	if (deposit == 0) {
                		remindPayText.setText("提醒接单");
					} else {
						remindPayText.setText("提醒付款");
					}
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                    transitLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    refundDepositButton.setVisibility(View.GONE);
                    break;
                case 3:
                    // Statuses 3 and 4 share transitLayout. The same confirmSendText button gets a
                    // different label for each, and onClick picks the callback by status.
                    confirmSendText.setText("确认提货");
                    cancelTransitButton.setVisibility(View.VISIBLE);
                 // 只有当is_insurance等于1的时候，才看insurance_check
                    if (getItem(position).getIs_insurance().equals("1")) {
                        // insurance_check "0" or "2" shows the premium payment button and "1"
                        // hides it. Any other value leaves the button as the previous binding left
                        // it. Both getters must return non-null strings, since equals is called on
                        // them.
                        if (getItem(position).getInsurance_check().equals("0") || getItem(position).getInsurance_check().equals("2")) {
                            buyPolicyButton.setVisibility(View.VISIBLE);
                            buyPolicyButton.setText("保费支付");
                        } else if(getItem(position).getInsurance_check().equals("1")){
                            buyPolicyButton.setVisibility(View.GONE);
                        }
                    } else {// is_insurance判断保险状态判断是否要购买
                        buyPolicyButton.setVisibility(View.VISIBLE);
                        buyPolicyButton.setText("购买货运险");
                    }
                    
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transitLayout.setVisibility(View.VISIBLE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    
                    // The refund button appears only for a positive deposit. is_refunds 1 shows a
                    // disabled gray "refunded" state, and 0 shows an enabled refund action with
                    // the pay background. Any other is_refunds value keeps the text, style and
                    // enabled state from the previous binding.
                    if (deposit > 0) {
                        refundDepositButton.setVisibility(View.VISIBLE);
                            if (getItem(position).getIs_refunds() == 1) {
                                refundDepositButton.setText("定金已退");
                                refundDepositButton.setBackgroundResource(R.drawable.order_state_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.darkGray));
                                refundDepositButton.setEnabled(false);
                            } else if (getItem(position).getIs_refunds() == 0) {
                                refundDepositButton.setText("退定金");
                                refundDepositButton.setBackgroundResource(R.drawable.order_pay_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.navigation_top));
                                refundDepositButton.setEnabled(true);
                            }
                    }
                    break;
                case 4:
                    // Status 4 reuses the transit panel with a remind-delivery label and hides the
                    // transit cancel button.
                    confirmSendText.setText("提醒送货");
                    cancelTransitButton.setVisibility(View.GONE);
                    
                    // Same refund rule as status 3.
                    if (deposit > 0) {
                        refundDepositButton.setVisibility(View.VISIBLE);
                            if (getItem(position).getIs_refunds() == 1) {
                                refundDepositButton.setText("定金已退");
                                refundDepositButton.setBackgroundResource(R.drawable.order_state_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.darkGray));
                                refundDepositButton.setEnabled(false);
                            } else if (getItem(position).getIs_refunds() == 0) {
                                refundDepositButton.setText("退定金");
                                refundDepositButton.setBackgroundResource(R.drawable.order_pay_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.navigation_top));
                                refundDepositButton.setEnabled(true);
                            }
                    }
                    
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transitLayout.setVisibility(View.VISIBLE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    // Status 5 shows the receive panel and sets its confirm label.
                    confirmReceiveText.setText("确认收货");
                    
                    // Same refund rule as statuses 3 and 4.
                    if (deposit > 0) {
                        refundDepositButton.setVisibility(View.VISIBLE);
                            if (getItem(position).getIs_refunds() == 1) {
                            	refundDepositButton.setText("定金已退");
                                refundDepositButton.setBackgroundResource(R.drawable.order_state_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.darkGray));
                                refundDepositButton.setEnabled(false);
                            } else if (getItem(position).getIs_refunds() == 0) {
                            	refundDepositButton.setText("退定金");
                                refundDepositButton.setBackgroundResource(R.drawable.order_pay_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.navigation_top));
                                refundDepositButton.setEnabled(true);
                            }
                    }
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transitLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.VISIBLE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    break;
                case 6:
                    // Signed orders never offer a refund. With a positive deposit, the button
                    // shows only as a disabled "refunded" marker when is_refunds is 1, and stays
                    // hidden otherwise.
                    if (deposit > 0) {
                        if (getItem(position).getIs_refunds() == 1) {
                            refundDepositButton.setVisibility(View.VISIBLE);
                            refundDepositButton.setText("定金已退");
                            refundDepositButton.setBackgroundResource(R.drawable.order_state_bg);
                            refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.darkGray));
                            refundDepositButton.setEnabled(false);
                        } else {
	                        refundDepositButton.setVisibility(View.GONE);
						}
                    }
                    
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transitLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.VISIBLE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    break;
                case 7:
                	// Same refund rule as statuses 3 to 5.
                	if (deposit > 0) {
                		refundDepositButton.setVisibility(View.VISIBLE);
                            if (getItem(position).getIs_refunds() == 1) {
                                refundDepositButton.setText("定金已退");
                                refundDepositButton.setBackgroundResource(R.drawable.order_state_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.darkGray));
                                refundDepositButton.setEnabled(false);
                            } else if (getItem(position).getIs_refunds() == 0) {
                                refundDepositButton.setText("退定金");
                                refundDepositButton.setBackgroundResource(R.drawable.order_pay_bg);
                                refundDepositButton.setTextColor(getContext().getResources().getColor(R.color.navigation_top));
                                refundDepositButton.setEnabled(true);
                            }

                    }
                    
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transitLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // The collect button has three labels: commented and collected, commented and not
            // collected, or not commented. onClick tests the same flags in the same order, so
            // label and action stay matched. If no flag pair matches, the label is left from the
            // previous binding.
            if (getItem(position).isComment()) {//已评价
                if (getItem(position).isCollect()) {
                    collectButton.setText("已收藏");
                } else if (getItem(position).unCollect()) {
                    collectButton.setText("收藏");
                }
            } else if (getItem(position).unComment()){//未评价
                collectButton.setText("评价");
            }

            nameText.setText(getItem(position).getName());
            // The order time text is the order_time format string filled with TimeFormatter's
            // rendering of add_time.
            publishTimeText.setText(String.format(getContext().getString(R.string.order_time), TimeFormatter.formatTime(getItem(position).getAdd_time())));
            // The head picture URL goes through ApiUrls.ensureHttpUrl before ImageLoader loads it
            // into tradeIcon asynchronously.
            ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), tradeIcon);
            startLocationText.setText(getItem(position).getOrder_start());
            endLocationText.setText(getItem(position).getOrder_end());
            carLengthText.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getCar_length()));
            carLoadText.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getGoods_weight()));
            // car_style indexes models_style_without_limit directly and must be within the array's
            // bounds.
            carTypeText.setText(getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getCar_style()]);

            // The total shown is money plus deposit, both parsed from strings. For example, money
            // "100" and deposit "20.5" give 120.5, printed as "120.50" next to the deposit
            // "20.50".
            float price = Float.parseFloat(getItem(position).getMoney());//价格
            float total_charge = Float.parseFloat(getItem(position).getDeposit());//定金
            float total = price + total_charge;
            // Pattern ######0.00 always prints at least one integer digit and exactly two
            // decimals, so 0.5 prints as "0.50".
            String totalStr = new DecimalFormat("######0.00").format(total);
            String totalStrs = new DecimalFormat("######0.00").format(total_charge);
            orderTotalText.setText(String.format(getContext().getString(R.string.order_total), totalStr, totalStrs));
        }
		
		/**
		 * Dispatches by view id. Each branch fetches the order at the position stored by the last
		 * bind and calls one listener method if a listener is set.
		 */
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tv_confirm_refuse) {//取消
				if (listener != null) {
					listener.onRefuse(getItem(position));
				}
			} else if (v.getId() == R.id.tv_confirm_select) {//确认接单
				if (listener != null) {
					listener.onSelect(getItem(position));
				}
			} else if (v.getId() == R.id.tv_daizhifu_remind_pay) {//提醒付款
				if (listener != null) {
					listener.onRemindPay(getItem(position));
				}
			} else if (v.getId() == R.id.tv_chengyunzhong_check_location) {//查看当前位置
				if (listener != null) {
					listener.onCheckLocation(getItem(position));
				}
			} else if (v.getId() == R.id.tv_chengyunzhong_confirm_send) {//确认提货
				// One button serves statuses 3, 4 and 5: 3 confirms pickup, 4 reuses onRemindPay
				// for the remind-delivery label, and 5 calls onConfirmReceive. Other statuses do
				// nothing.
				if (getItem(position).getOrder_status() == 3) {
					if (listener != null) {
						listener.onConfirmSend(getItem(position));
					}
				} else if(getItem(position).getOrder_status() == 4){//提醒送货
					if (listener != null) {
						listener.onRemindPay(getItem(position));
					}
				} else if(getItem(position).getOrder_status() == 5){//确认收货
					if (listener != null) {
						listener.onConfirmReceive(getItem(position));
					}
				}
			} else if (v.getId() == R.id.tv_chengyunzhong_cancel) {//承运中的取消
				if (listener != null) {
					listener.onCancelTransit(getItem(position));
				}
			} else if (v.getId() == R.id.tv_daishouhuo_check_location) {//查看当前位置
				// The check-location buttons in the transit and receive panels both call
				// onCheckLocation.
				if (listener != null) {
					listener.onCheckLocation(getItem(position));
				}
			} else if (v.getId() == R.id.tv_daishouhuo_confim_receive) {//确认收货
				if (listener != null) {
					listener.onConfirmReceive(getItem(position));
				}
			} else if (v.getId() == R.id.tv_yiqianshou_check) {//查看评论
				if (listener != null) {
					listener.onSignedCheck(getItem(position));
				}
			}  else if (v.getId() == R.id.tv_yiqianshou_collect) {//收藏司机
				if ( getItem(position).isComment()) {//已评价
					if ( getItem(position).isCollect()) {//已收藏
						if (listener != null) {//取消收藏
							// For an already collected driver, the tap asks the listener to cancel
							// the collection rather than collect again.
							listener.onCancelCollectOrder(getItem(position));
						}
					} else if(getItem(position).unCollect()){//未收藏
						if (listener != null) {
							listener.onCollectOrder(getItem(position));
						}
					}
				} else if(getItem(position).unComment()){//未评价
					if (listener != null) {//评价订单
						listener.onCommentOrder(getItem(position));
					}
				}
			} else if (v.getId() == R.id.tv_yiqianshou_delete) {//删除
				// The signed panel's delete button and the closed panel's delete button both reach
				// onDeleteOrder.
				if (listener != null) {
					listener.onDeleteOrder(getItem(position));
				}
			} else if (v.getId() == R.id.tv_delete_order) {//关闭的时候删除
				if (listener != null) {
					listener.onDeleteOrder(getItem(position));
				}
			} else if (v.getId() == R.id.tv_buy_policy) {//购买保险
				// The policy button reaches onBuyPolicy whether its label reads premium payment or
				// buy insurance, so the listener must read the order's insurance fields to tell
				// them apart.
				if (listener != null) {
					listener.onBuyPolicy(getItem(position));
				}
			} else if (v.getId() == R.id.tv_refund_deposit) {//退定金
				if (listener != null) {
					listener.onRefundDeposit(getItem(position));
				}
			}
		}
		
	}
	
	/**
	 * Host-implemented callbacks for row actions, installed with setListener. Each is given the
	 * Order at the tapped row's bound position. Which callbacks can fire depends on the panel
	 * bindData shows for the order's status.
	 */
	public interface OrderActionListener {
		void onRefuse(Order order);
		void onSelect(Order order);
		/**
		 * Also called for the remind-delivery action of status 4 orders, not only for payment
		 * reminders.
		 */
		void onRemindPay(Order order);
		void onCheckLocation(Order order);
		void onConfirmSend(Order order);
		void onCancelTransit(Order order);
		void onConfirmReceive(Order order);
		void onSignedCheck(Order order);
		void onCommentOrder(Order order);
		void onCollectOrder(Order order);
		void onDeleteOrder(Order order);
		// 取消收藏
		void onCancelCollectOrder(Order order);
		
		// 购买保险和退定金
		void onBuyPolicy(Order order);
		/**
		 * Called from the refund button, which bindData shows enabled when the deposit is positive
		 * and is_refunds is 0.
		 */
		void onRefundDeposit(Order order);
	}
}
