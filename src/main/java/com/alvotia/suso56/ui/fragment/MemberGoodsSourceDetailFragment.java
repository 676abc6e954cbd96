/*
 * Shows the details of a goods source on one screen. bindViews looks up a TextView for each detail
 * field (times, locations, vehicle and goods attributes, sender contact, addresses and remark) and
 * keeps it in a field. The "get order" view is the only one given listeners: this fragment handles
 * its clicks and the inherited pressListener handles its touches.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class MemberGoodsSourceDetailFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView orderTimeInfo;
    private TextView orderTime;
    private TextView startLocation;
    private TextView endLocation;
    private TextView carLength;
    private TextView goodsWeight;
    private TextView goodsVolume;
    private TextView carModels;
    private TextView goodsType;
    private TextView sender;
    private TextView phone;
    private TextView sendAddress;
    private TextView receiveAddress;
    private TextView remark;
    private TextView getOrderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_goods_source_detail;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    /**
     * Each id must belong to a TextView in fragment_member_goods_source_detail, because every
     * lookup is cast to TextView.
     */
    private void bindViews(View view) {
        orderTimeInfo = (TextView) view.findViewById(R.id.tv_order_time_info);
        orderTime = (TextView) view.findViewById(R.id.tv_order_time);
        startLocation = (TextView) view.findViewById(R.id.tv_start_location);
        endLocation = (TextView) view.findViewById(R.id.tv_end_location);
        carLength = (TextView) view.findViewById(R.id.tv_car_length);
        goodsWeight = (TextView) view.findViewById(R.id.tv_goods_weight);
        goodsVolume = (TextView) view.findViewById(R.id.tv_goods_volumn);
        carModels = (TextView) view.findViewById(R.id.tv_car_models);
        goodsType = (TextView) view.findViewById(R.id.tv_goods_type);
        sender = (TextView) view.findViewById(R.id.tv_sender);
        phone = (TextView) view.findViewById(R.id.tv_phone);
        sendAddress = (TextView) view.findViewById(R.id.tv_send_address);
        receiveAddress = (TextView) view.findViewById(R.id.tv_receive_address);
        remark = (TextView) view.findViewById(R.id.tv_remark);

        getOrderView = (TextView) view.findViewById(R.id.tv_get_order);
        getOrderView.setOnClickListener(this);
        // pressListener is inherited from AppBaseFragment and is set next to the click listener,
        // as on the other screens' action buttons.
        getOrderView.setOnTouchListener(pressListener);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.tv_get_code:

                break;
            default:
                break;
        }
    }
}
