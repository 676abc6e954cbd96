/*
 * Shows each Order as a driver order row with an action panel chosen by its order status, and
 * sends button taps to an OrderActionListener. getView inflates or reuses a row; its
 * OrderViewHolder finds the views and registers click handlers once, then bind fills the route,
 * vehicle, price and status panels for the current position on every call. onClick maps each
 * button id to one listener callback, while the chat icon goes to OrderChatClickListener, which
 * reads the same holder. bind sets the holder's position, so taps always refer to the order last
 * bound to that row.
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
import app.image.ImageLoader;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Order;
import com.alvotia.view.roundedImageView.RoundedImageView;

import java.text.DecimalFormat;

public class OrderAdapter extends BaseListAdapter<Order> {

    /**
     * One callback per action; some buttons share a callback, for example both cancel buttons call
     * onCancel and both delete buttons call onDelete.
     */
    public static interface OrderActionListener {
        void onConfirmTransport(Order order);

        void onRemindSend(Order order);

        void onCancel(Order order);

        void onRemindAccept(Order order);

        void onPay(Order order);

        void onCheckReceive(Order order);

        void onRemindReceive(Order order);

        void onCollect(Order order);

        void onDelete(Order order);

        void onBuyPolicy(Order order);
    }

    /**
     * Public and settable; each call site in the holder checks it for null, so without a listener
     * the action buttons do nothing.
     */
    public OrderActionListener listener;

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // A view without a holder tag is inflated again with no parent; otherwise the tagged
        // holder is reused and only rebound.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.driver_order_item, null);
            holder = new OrderViewHolder();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // bind also stores the position that the click handlers later read.
        holder.bind(position);
        return convertView;
    }

    /**
     * Holds one row's views plus the position and deposit of its current order; in this code it is
     * created only by getView and is reused with its row.
     */
    class OrderViewHolder implements View.OnClickListener {
        // enclosing adapter, used by the separate click listener classes
        final OrderAdapter adapter = OrderAdapter.this;

        /**
         * These views are looked up once in findViews and refilled on every bind.
         */
        private TextView nameView;
        private TextView publishTimeView;
        private RoundedImageView tradeIconView;
        private TextView startLocationView;
        private TextView endLocationView;
        private TextView carLengthView;
        private TextView carLoadView;
        private TextView carTypeView;
        private TextView orderTotalView;
        /**
         * For order statuses 1 to 7, bind shows exactly one of the six panels below and hides the
         * other five: 1 confirm, 2 pay, 3 and 4 transport, 5 receive, 6 signed, 7 cancelled.
         */
        private RelativeLayout confirmLayout;// 待确认
        private TextView confirmCancelView;
        private TextView confirmRemindView;

        private RelativeLayout payLayout;// 待支付
        private TextView payCancelView;
        private TextView payView;

        private RelativeLayout transportLayout;// 承运中
        private TextView transportConfirmView;
        private TextView transportRemindView;

        private RelativeLayout receiveLayout;// 待收货
        private TextView receiveCheckView;
        private TextView receiveRemindView;

        private RelativeLayout signedLayout;// 已签收
        private TextView signedDeleteView;
        private TextView signedCheckView;
        private TextView signedCollectView;

        private RelativeLayout cancelOrderLayout;//已取消

        private TextView cancelStateView;

        /**
         * Its visibility and label are set only in the status 2 case of bind.
         */
        private TextView buyPolicyView;//购买保险

        /**
         * Has no click handler; bind hides it first and shows it only under the refund conditions
         * of statuses 3 to 7.
         */
        private TextView refundDepositView;//退款详情

        private ImageView chatIcon;

        private TextView deleteOrderView;

        /**
         * Position of the order last bound to this row, read by onClick and by
         * OrderChatClickListener.
         */
        int position;
        /**
         * Deposit parsed as a float. Its uses are the button label choice, the refund view check
         * and the formatted deposit text.
         */
        float deposit;

        private OrderViewHolder() {
        }

        /**
         * Called once per inflated row; the holder is the click listener for every action button,
         * and the chat icon gets its own OrderChatClickListener that shares this holder.
         */
        private void findViews(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.tv_name);
            publishTimeView = (TextView) convertView.findViewById(R.id.tv_publish_time);
            tradeIconView = (RoundedImageView) convertView.findViewById(R.id.iv_trade_icon);
            startLocationView = (TextView) convertView.findViewById(R.id.tv_start_location);
            endLocationView = (TextView) convertView.findViewById(R.id.tv_end_location);
            carLengthView = (TextView) convertView.findViewById(R.id.tv_car_length);
            carLoadView = (TextView) convertView.findViewById(R.id.tv_car_load);
            carTypeView = (TextView) convertView.findViewById(R.id.tv_car_type);
            orderTotalView = (TextView) convertView.findViewById(R.id.tv_order_total);

            confirmCancelView = (TextView) convertView.findViewById(R.id.tv_confirm_cancel_order);
            confirmCancelView.setOnClickListener(this);
            confirmRemindView = (TextView) convertView.findViewById(R.id.tv_confirm_remind_accept);
            confirmRemindView.setOnClickListener(this);

            payCancelView = (TextView) convertView.findViewById(R.id.tv_daizhifu_cancel_order);
            payCancelView.setOnClickListener(this);
            payView = (TextView) convertView.findViewById(R.id.tv_daizhifu_pay);
            payView.setOnClickListener(this);

            transportConfirmView = (TextView) convertView.findViewById(R.id.tv_chengyunzhong_confirm);
            transportConfirmView.setOnClickListener(this);
            transportRemindView = (TextView) convertView.findViewById(R.id.tv_chengyunzhong_remind_send);
            transportRemindView.setOnClickListener(this);

            receiveCheckView = (TextView) convertView.findViewById(R.id.tv_daishouhuo_check);
            receiveCheckView.setOnClickListener(this);
            receiveRemindView = (TextView) convertView.findViewById(R.id.tv_daishouhuo_remind_receive);
            receiveRemindView.setOnClickListener(this);

            signedDeleteView = (TextView) convertView.findViewById(R.id.tv_yiqianshou_delete);
            signedDeleteView.setOnClickListener(this);
            signedCheckView = (TextView) convertView.findViewById(R.id.tv_yiqianshou_check);
            signedCheckView.setOnClickListener(this);
            signedCollectView = (TextView) convertView.findViewById(R.id.tv_yiqianshou_collect);
            signedCollectView.setOnClickListener(this);

            deleteOrderView = (TextView) convertView.findViewById(R.id.tv_delete_order);
            deleteOrderView.setOnClickListener(this);

            cancelStateView = (TextView) convertView.findViewById(R.id.tv_cancel_state);

            buyPolicyView = (TextView) convertView.findViewById(R.id.tv_buy_policy);
            buyPolicyView.setOnClickListener(this);

            refundDepositView = (TextView) convertView.findViewById(R.id.tv_refund_deposit);

            chatIcon = (ImageView) convertView.findViewById(R.id.iv_chat);
            chatIcon.setOnClickListener(new OrderChatClickListener(this));

            confirmLayout = (RelativeLayout) convertView.findViewById(R.id.rl_confirm);
            payLayout = (RelativeLayout) convertView.findViewById(R.id.rl_daizhifu);
            transportLayout = (RelativeLayout) convertView.findViewById(R.id.rl_chengyunzhong);
            receiveLayout = (RelativeLayout) convertView.findViewById(R.id.rl_daishouhuo);
            signedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_yiqianshou);
            cancelOrderLayout = (RelativeLayout) convertView.findViewById(R.id.rl_cancel_order);
        }

        /**
         * Fills the row for the given position; the deposit is parsed first because the status
         * switch reads it, and a deposit string that is not a number makes Float.parseFloat throw
         * NumberFormatException.
         */
        private void bind(final int position) {
            this.position = position;
            deposit = Float.parseFloat(getItem(position).getDeposit());
            // Hiding it first means it ends up visible only when a status 3 to 7 case finds a
            // positive deposit with is_refunds equal to 1; any other status also leaves it hidden.
            refundDepositView.setVisibility(View.GONE);
            // Status values outside 1 to 7 match no case, so the six panels keep the visibility of
            // the order this view last showed.
            switch (getItem(position).getOrder_status()) {
                case 1:
                    confirmLayout.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.GONE);
                    transportLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    refundDepositView.setVisibility(View.GONE);
                    break;
                case 2:
                    // Both labels sit on the same pay button, which calls onPay either way; a
                    // deposit of 0 gives the accept-order label, and any other value, such as
                    // 20.5, gives the pay-now label.
                    if (deposit == 0) {
                        payView.setText("确认接单");
                    } else {
                        payView.setText("立即付款");
                    }
                    // Insurance flag "1" with check "0" or "2" shows the premium-payment button,
                    // check "1" hides it, and any other check value leaves the button as the
                    // recycled row had it; any flag other than "1" shows the buy-cargo-insurance
                    // label.
                    if (getItem(position).getIs_insurance().equals("1")) {
                        if (getItem(position).getInsurance_check().equals("0") || getItem(position).getInsurance_check().equals("2")) {
                            buyPolicyView.setVisibility(View.VISIBLE);
                            buyPolicyView.setText("保费支付");
                        } else if (getItem(position).getInsurance_check().equals("1")) {
                            buyPolicyView.setVisibility(View.GONE);
                        }
                    } else {
                        buyPolicyView.setVisibility(View.VISIBLE);
                        buyPolicyView.setText("购买货运险");
                    }
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                    transportLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    refundDepositView.setVisibility(View.GONE);
                    break;
                // Statuses 3 and 4 share the transport panel and differ only in which of its two
                // buttons is visible.
                case 3:
                case 4:
                    // For statuses 3 to 7 the deposit field parsed above is used, so a value like
                    // "20.00" is accepted. The refund view is touched only when the deposit is
                    // above zero.
                    if (deposit > 0) {
                        if (getItem(position).getIs_refunds() == 1) {
                            refundDepositView.setVisibility(View.VISIBLE);
                        } else {
                            refundDepositView.setVisibility(View.GONE);
                        }
                    }
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transportLayout.setVisibility(View.VISIBLE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    // Status 3 shows only the remind-send button, status 4 only the
                    // confirm-transport button.
                    if (getItem(position).getOrder_status() == 3) {
                        transportRemindView.setVisibility(View.VISIBLE);
                        transportConfirmView.setVisibility(View.GONE);
                    } else if (getItem(position).getOrder_status() == 4) {
                        transportRemindView.setVisibility(View.GONE);
                        transportConfirmView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    if (deposit > 0) {
                        if (getItem(position).getIs_refunds() == 1) {
                            refundDepositView.setVisibility(View.VISIBLE);
                        } else {
                            refundDepositView.setVisibility(View.GONE);
                        }
                    }
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transportLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.VISIBLE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    break;
                case 6:
                    if (deposit > 0) {
                        if (getItem(position).getIs_refunds() == 1) {
                            refundDepositView.setVisibility(View.VISIBLE);
                        } else {
                            refundDepositView.setVisibility(View.GONE);
                        }
                    }
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transportLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.VISIBLE);
                    cancelOrderLayout.setVisibility(View.GONE);
                    break;
                case 7:
                    if (deposit > 0) {
                        if (getItem(position).getIs_refunds() == 1) {
                            refundDepositView.setVisibility(View.VISIBLE);
                        } else {
                            refundDepositView.setVisibility(View.GONE);
                        }
                    }
                    confirmLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    transportLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.GONE);
                    signedLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                    break;
            }

            // isCollect and unCollect are tested separately, so if neither is true the label keeps
            // the text the recycled row last had; the label changes text only, and taps still go
            // to onCollect.
            if (getItem(position).isCollect()) {
                signedCollectView.setText("已收藏");
            } else if (getItem(position).unCollect()) {
                signedCollectView.setText("收藏");
            }

            nameView.setText(getItem(position).getName());
            //发布时间
            publishTimeView.setText(String.format(getContext().getString(R.string.order_time),
                    TimeFormatter.formatTime(getItem(position).getAdd_time())));
            // The image is handed to ImageLoader with the full URL built by ApiUrls from the head
            // picture path.
            ImageLoader.getInstance().displayImage(ApiUrls.getImageUrl(
                    getItem(position).getHead_pic()), tradeIconView);

            startLocationView.setText(getItem(position).getOrder_start());
            endLocationView.setText(getItem(position).getOrder_end());
            carLengthView.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getCar_length()));
            carLoadView.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getGoods_weight()));
            // Style 0 shows a fixed no-limit label; any other car style is used directly as an
            // index into models_style_without_limit.
            carTypeView.setText(getItem(position).getCar_style() == 0 ? "车型不限" : getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getCar_style()]);

            // The total is freight plus deposit, with the deposit parsed again into f, which
            // equals the deposit field. For money "100" and deposit "20.5", totalPay is 120.5,
            // shown as "120.50", and the deposit as "20.50"; the pattern keeps at least one
            // integer digit and always two decimals, so 0 becomes "0.00".
            float freight = Float.parseFloat(getItem(position).getMoney());
            float f = Float.parseFloat(getItem(position).getDeposit());
            float totalPay = freight + f;
            String strTotallPay = new DecimalFormat("######0.00").format(totalPay);
            String strDeposit = new DecimalFormat("######0.00").format(deposit);
            // order_total is a format resource that takes the total first and the deposit second,
            // both as strings.
            orderTotalView.setText(String.format(getContext().getString(R.string.order_total), strTotallPay, strDeposit));
        }

        /**
         * Each branch passes the order at the stored position. The cancel buttons of the confirm
         * and pay panels both call onCancel, both check buttons call onCheckReceive, and the
         * signed-panel delete and the separate delete view both call onDelete.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_confirm_cancel_order) {
                if (listener != null) {
                    listener.onCancel(getItem(position));
                }
            } else if (v.getId() == R.id.tv_confirm_remind_accept) {
                if (listener != null) {
                    listener.onRemindAccept(getItem(position));
                }
            } else if (v.getId() == R.id.tv_daizhifu_cancel_order) {
                if (listener != null) {
                    listener.onCancel(getItem(position));
                }
            } else if (v.getId() == R.id.tv_daizhifu_pay) {
                if (listener != null) {
                    listener.onPay(getItem(position));
                }
            } else if (v.getId() == R.id.tv_chengyunzhong_confirm) {
                if (listener != null) {
                    listener.onConfirmTransport(getItem(position));
                }
            } else if (v.getId() == R.id.tv_chengyunzhong_remind_send) {
                if (listener != null) {
                    listener.onRemindSend(getItem(position));
                }
            } else if (v.getId() == R.id.tv_daishouhuo_check) {
                if (listener != null) {
                    listener.onCheckReceive(getItem(position));
                }
            } else if (v.getId() == R.id.tv_daishouhuo_remind_receive) {
                if (listener != null) {
                    listener.onRemindReceive(getItem(position));
                }
            } else if (v.getId() == R.id.tv_yiqianshou_check) {
                if (listener != null) {
                    listener.onCheckReceive(getItem(position));
                }
            } else if (v.getId() == R.id.tv_yiqianshou_collect) {
                if (listener != null) {
                    listener.onCollect(getItem(position));
                }
            } else if (v.getId() == R.id.tv_yiqianshou_delete) {
                if (listener != null) {
                    listener.onDelete(getItem(position));
                }
            } else if (v.getId() == R.id.tv_delete_order) {
                if (listener != null) {
                    listener.onDelete(getItem(position));
                }
            } else if (v.getId() == R.id.tv_buy_policy) {
                if (listener != null) {
                    listener.onBuyPolicy(getItem(position));
                }
            }
        }
    }

}
