/*
 * Lists collected orders by reusing the driver_order_item layout. findViews runs once per inflated
 * row: it fixes the button labels and click listener and hides every section except the signed
 * one. bind then fills in the order's fields each time the row is shown. The holder is also the
 * click listener for both buttons; it keeps the position from the last bind, so a click resolves
 * the order that row currently shows and hands it to itemListener.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.view.roundedImageView.RoundedImageView;

import java.text.DecimalFormat;

/**
 * 我的收藏列表：收藏的订单按已签收订单的样子显示，只有“查看回执”和“取消收藏”两个按钮，
 * 点击交给 CollectionActionListener。
 */
public class CollectionAdapter extends BaseListAdapter<OrderDetail> {

    /**
     * 收藏行的按钮回调，参数是被点击行的订单
     */
    public interface CollectionActionListener {
        void onViewReceipt(OrderDetail order);

        void onCancelCollection(OrderDetail order);
    }

    /**
     * 没有设置时点击不做任何事
     */
    private CollectionActionListener itemListener;

    public void setItemListener(CollectionActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionViewHolder holder;
        // A recycled view without a tag is treated like a new one, so only views this adapter
        // tagged are cast and reused.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.driver_order_item, null);
            holder = new CollectionViewHolder();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectionViewHolder) convertView.getTag();
        }
        // bind runs for new and recycled rows alike, so the row always shows the order at this
        // position.
        holder.bind(position);
        return convertView;
    }

    /**
     * 点击时按 bind 记下的位置取订单
     */
    class CollectionViewHolder implements View.OnClickListener {
        private TextView nameView;
        private TextView publishTimeView;
        private RoundedImageView tradeIconView;
        private TextView startLocationView;
        private TextView endLocationView;
        private TextView orderTotalView;
        private TextView receiptView;// 查看回执
        private TextView collectView;// 取消收藏
        /**
         * Rewritten by each bind; onClick reads it to find the order that the buttons belong to.
         */
        int position;

        private void findViews(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.tv_name);
            publishTimeView = (TextView) convertView.findViewById(R.id.tv_publish_time);
            tradeIconView = (RoundedImageView) convertView.findViewById(R.id.iv_trade_icon);
            startLocationView = (TextView) convertView.findViewById(R.id.tv_start_location);
            endLocationView = (TextView) convertView.findViewById(R.id.tv_end_location);
            orderTotalView = (TextView) convertView.findViewById(R.id.tv_order_total);
            receiptView = (TextView) convertView.findViewById(R.id.tv_yiqianshou_check);
            // Labels are set once per inflated view, since findViews does not run again for a
            // recycled row.
            receiptView.setText("查看回执");
            // The holder listens to both buttons itself; onClick tells them apart by view id.
            receiptView.setOnClickListener(this);
            collectView = (TextView) convertView.findViewById(R.id.tv_yiqianshou_collect);
            collectView.setText("取消收藏");
            collectView.setOnClickListener(this);

            // 收藏的订单只有已签收这一栏，其余状态栏和按钮不显示
            convertView.findViewById(R.id.rl_yiqianshou).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.tv_yiqianshou_delete).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_confirm).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_daizhifu).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_chengyunzhong).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_daishouhuo).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_cancel_order).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_buy_policy).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_refund_deposit).setVisibility(View.GONE);
            convertView.findViewById(R.id.iv_chat).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_car_length).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_car_load).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_car_type).setVisibility(View.GONE);
        }

        private void bind(int position) {
            this.position = position;
            OrderDetail order = getItem(position);
            nameView.setText(order.getName());
            publishTimeView.setText(String.format(getContext().getString(R.string.order_time),
                    TimeFormatter.formatTime(order.getAdd_time())));
            ImageLoader.getInstance().displayImage(ApiUrls.getImageUrl(order.getHead_pic()), tradeIconView);
            startLocationView.setText(order.getOrder_start());
            endLocationView.setText(order.getOrder_end());
            // 合计 = 运费 + 定金，和订单列表一样保留两位小数
            float deposit = Float.parseFloat(order.getDeposit());
            // Example: money "100" and deposit "20.5" give a total of 120.5, shown as 120.50, with
            // the deposit shown as 20.50.
            float total = Float.parseFloat(order.getMoney()) + deposit;
            // order_total takes the total first and the deposit second; the pattern always keeps
            // two decimals and at least one integer digit, so 0.5 shows as 0.50.
            orderTotalView.setText(String.format(getContext().getString(R.string.order_total),
                    new DecimalFormat("######0.00").format(total), new DecimalFormat("######0.00").format(deposit)));
        }

        @Override
        public void onClick(View v) {
            if (itemListener == null) {
                return;
            }
            if (v.getId() == R.id.tv_yiqianshou_check) {
                // getItem runs at click time, so the order passed on is the one now at that
                // position in the adapter.
                itemListener.onViewReceipt(getItem(position));
            } else if (v.getId() == R.id.tv_yiqianshou_collect) {
                itemListener.onCancelCollection(getItem(position));
            }
        }
    }
}
