/*
 * Shows a caller-supplied list of GoodsPolicyBean, one row each with plate number, add time,
 * start-to-end address and a payment-state icon. getView recycles rows through a PolicyViewHolder
 * kept in the view tag, and bind reads straight from the list by position. setListener stores an
 * OnPolicySelectListener on the adapter.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.GoodsPolicyBean;
import com.alvotia.suso56.model.PolicyBean;
import app.util.DateUtils2;

import java.util.List;

public class GoodsPolicyAdapter extends BaseAdapter {

    /**
     * The list is held as passed, so changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    List<GoodsPolicyBean> goodsPolicies;
    private Context context;

    public GoodsPolicyAdapter(Context context, List<GoodsPolicyBean> goodsPolicies) {
        this.goodsPolicies = goodsPolicies;
        this.context = context;

    }

    @Override

    public int getCount() {
        return goodsPolicies.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsPolicies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PolicyViewHolder holder = null;
        // A convertView without a tag cannot supply a holder, so a fresh row is inflated in that
        // case too.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_goods_policy_item, null);
            holder = new PolicyViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PolicyViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    private class PolicyViewHolder {
        private TextView plateNumber;
        private TextView addTime;
        private TextView address;
        private FrameLayout root;
        private ImageView payState;

        /**
         * Looks up every child view once at inflation, so that bind only sets content.
         */
        private void initViews(View convertView) {
            plateNumber = (TextView) convertView.findViewById(R.id.tv_car_num);
            addTime = (TextView) convertView.findViewById(R.id.tv_time);
            address = (TextView) convertView.findViewById(R.id.tv_policy_addr);
            root = (FrameLayout) convertView.findViewById(R.id.root);
            payState = (ImageView) convertView.findViewById(R.id.iv_pay_state);
        }

        public void bind(int position) {
            plateNumber.setText(goodsPolicies.get(position).getPlate_number());
            // add_time is passed as a long to DateUtils2.isYesterday, and the string it returns is
            // shown as it is.
            long date = goodsPolicies.get(position).getAdd_time();
            String isYesterday = DateUtils2.isYesterday(date);
            addTime.setText(isYesterday);
            // The start detail, a spaced hyphen and the end detail are joined, for example "A -
            // B".
            address.setText(goodsPolicies.get(position).getGoods_start_detail()+" - "+goodsPolicies.get(position).getGoods_end_detail());

            // Only insurance_check equal to 1 shows the finish icon; every other value, 0
            // included, shows the pay icon.
            if(goodsPolicies.get(position).getInsurance_check()==1){
                //已支付
                payState.setImageResource(R.mipmap.icon_policy_finish);
            }else {
                //未支付
                payState.setImageResource(R.mipmap.icon_policy_pay);
            }
        }
    }

    public void setListener(OnPolicySelectListener listener) {
        this.listener = listener;
    }

    private OnPolicySelectListener listener;


    /**
     * The callback takes a PolicyBean, not the GoodsPolicyBean that the rows hold.
     */
    public interface OnPolicySelectListener {
        void onPolicySelected(PolicyBean policy);
    }
}
