/*
 * Shows a published goods record taken from the hosting activity's intent under "goods". initViews
 * reads the record, and showGoodsInfo fills the detail views and attaches this fragment as their
 * click handler. onClick opens the map for either address, asks for confirmation before adding the
 * order, or places a phone call, with the order and call actions gated on the cached user's
 * auth_status. addOrder shows a loading dialog and posts the goods id through RequestHelper, with
 * separate callback, success and error objects that are each given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Goods;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.LocationActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.cache.UserCache;
import app.net.RequestHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

// 已发布的货源详单
public class GoodsSourceDetailPublishFragment extends AppBaseFragment implements View.OnClickListener {
    private TopBar topBar;
    private TextView orderTimeInfo; // 下单时间说明
    private TextView orderTime; // 下单时间
    private TextView startLocation; // 出发地
    private TextView endLocation;   // 目的地
    private TextView carLength;     // 车 长度 要求
    private TextView goodsWeight;   // 货物 重量
    private TextView goodsVolume;  // 货物 体积
    private TextView carModels;    // 车模式 要求
    private TextView goodsType;    // 货物 类别
    private TextView deposit;       // 定金
    private TextView sender;        // 发货人
    private TextView phone;         // 电话
    private TextView sendAddress;   // 发货地址
    private TextView receiveAddress;// 收货地址
    private TextView remark;
    private TextView getOrder;
    private TextView tips;          // 温馨提示

    /**
     * Null when the intent has no "goods" extra; showGoodsInfo then returns before any view or
     * listener is set up, so onClick never uses it.
     */
    Goods goods;
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_source_detail_publish;
    }

    @Override
    protected void initViews(View view) {
        // The extra must hold a Goods; any other Serializable stored under "goods" makes this cast
        // throw ClassCastException.
        goods = (Goods) getActivity().getIntent().getSerializableExtra("goods");
        showGoodsInfo(view);
    }

    private void showGoodsInfo(View view) {
        user = UserCache.loadItems().getUser();
        if (goods == null) {
            AppBaseActivity.showToast("货源信息为空！");
            return;
        }
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new GoodsSourceDetailPublishActionListener(this));
        orderTimeInfo = (TextView) view.findViewById(R.id.tv_order_time_info);
        orderTime = (TextView) view.findViewById(R.id.tv_order_time);
        orderTime.setText(TimeFormatter.format(goods.getAdd_time()));
        startLocation = (TextView) view.findViewById(R.id.tv_start_location);
        startLocation.setText(goods.getGoods_start());
        endLocation = (TextView) view.findViewById(R.id.tv_end_location);
        endLocation.setText(goods.getGoods_end());
        carLength = (TextView) view.findViewById(R.id.tv_car_length);
        carLength.setText(String.format(getString(R.string.car_length), goods.getCar_length()));
        goodsWeight = (TextView) view.findViewById(R.id.tv_goods_weight);
        goodsWeight.setText(String.format(getString(R.string.shipper_goods_load), goods.getGoods_weight()));
        goodsVolume = (TextView) view.findViewById(R.id.tv_goods_volumn);
        // "0" shows as 未知; any other value has 立方 appended, so "12" shows as "12立方", and a null
        // volume throws NullPointerException.
        if (goods.getGoods_volume().equals("0")) {
            goodsVolume.setText("未知");
        } else {
            goodsVolume.setText(goods.getGoods_volume() + "立方");
        }
        carModels = (TextView) view.findViewById(R.id.tv_car_models);
        // car_style indexes the string array directly; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        carModels.setText(getResources().getStringArray(R.array.models_style_without_limit)[goods.getCar_style()]);

        goodsType = (TextView) view.findViewById(R.id.tv_goods_type);
        if (!TextUtils.isEmpty(goods.getGoods_style())) {
            goodsType.setText(goods.getGoods_style());
        } else {
            goodsType.setText("未知");
        }

        deposit = (TextView) view.findViewById(R.id.tv_deposit);
        // The deposit is always shown as an amount, so "0" shows as "0.00" and "7.5" as "7.50"; a
        // non-numeric value throws NumberFormatException and a null throws NullPointerException.
        deposit.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(Float.parseFloat(goods.getDeposit()))));
        sender = (TextView) view.findViewById(R.id.tv_sender);
        sender.setText(goods.getName());
        phone = (TextView) view.findViewById(R.id.tv_phone);
        String mobile = goods.getMobile();
        // The same mask applies: "12345678901" shows as "123****8901". A missing number or one with
        // fewer than 7 characters is shown as is.
        String hide_mobile = (mobile == null || mobile.length() < 7) ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        phone.setText(hide_mobile);
        phone.setOnClickListener(this);
        sendAddress = (TextView) view.findViewById(R.id.tv_send_address);
        sendAddress.setOnClickListener(this);
        sendAddress.setText(goods.getStart_address());

        receiveAddress = (TextView) view.findViewById(R.id.tv_receive_address);
        receiveAddress.setOnClickListener(this);
        receiveAddress.setText(goods.getEnd_address());
        remark = (TextView) view.findViewById(R.id.tv_remark);
        // The remark is shown as it is, with no placeholder, so an empty remark leaves the field
        // blank.
        remark.setText(goods.getRemark());
        getOrder = (TextView) view.findViewById(R.id.tv_get_order);
        // Shippers do not get the add button; its listeners are attached anyway but cannot be
        // reached while it is GONE.
        if (user.isShipper()) {
            getOrder.setVisibility(View.GONE);
        }
        tips = (TextView) view.findViewById(R.id.tv_tips);
        tips.setText(Html.fromHtml("<font color='#ff6600'>温馨提示：</font>我们不会以任何形式收取费用，如遇问题，请立即联系客服。"));

        getOrder.setOnTouchListener(pressListener);
        getOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // auth_status 0, 1 and 3 only show a toast; every other value opens the confirmation
        // dialog.
        if (v.getId() == R.id.tv_get_order) {// 添加
            user = UserCache.loadItems().getUser();
            if (user.getAuth_status() == 0) {
                AppBaseActivity.showToast("尚未认证，请您先去认证！");
            } else if (user.getAuth_status() == 1) {
                AppBaseActivity.showToast("认证审核中，请耐心等待！");
            } else if (user.getAuth_status() == 3) {
                AppBaseActivity.showToast("认证审核失败，请重新认证！");
            } else {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定添加该订单？");
                // The confirm listener receives this fragment; the cancel button has no listener.
                builder.setPositiveButton("确定", new GoodsSourceDetailPublishConfirmListener(this));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } else if (v.getId() == R.id.tv_send_address) { // 发货地址
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // LatLonPoint takes latitude then longitude, so the _w coordinate is used as latitude
            // and _j as longitude.
            intent.putExtra("current_location", new LatLonPoint(goods.getStart_map_w(), goods.getStart_map_j()));
            startActivity(intent);
        } else if (v.getId() == R.id.tv_receive_address) { // 收货地址
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            intent.putExtra("current_location", new LatLonPoint(goods.getEnd_map_w(), goods.getEnd_map_j()));
            startActivity(intent);
        } else if (v.getId() == R.id.tv_phone) {
            String mobile = goods.getMobile();
            user = UserCache.loadItems().getUser();
            // A null or empty number makes the tap do nothing, whatever the auth status.
            if (mobile != null && !mobile.equals("")) {
                if (user.getAuth_status() == 0) {
                    AppBaseActivity.showToast("尚未认证，请您先去认证！");
                } else if (user.getAuth_status() == 1) {
                    AppBaseActivity.showToast("认证审核中，请耐心等待！");
                } else if (user.getAuth_status() == 3) {
                    AppBaseActivity.showToast("认证审核失败，请重新认证！");
                } else {
                    Intent intent = new Intent();
                    // ACTION_CALL dials at once with no dialer confirmation; without the
                    // CALL_PHONE permission granted, startActivity throws SecurityException.
                    intent.setAction(Intent.ACTION_CALL);
                    // The full, unmasked number is dialled.
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The parameter is sent as "goods_id" to the add-order endpoint, and the loading dialog is
     * shown before the request goes out.
     */
    void addOrder(long mUid) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap arg = new HashMap();
        arg.put("goods_id", mUid);
        GoodsSourceDetailPublishCallback mCallback = new GoodsSourceDetailPublishCallback(this);
        RequestHelper.request(ApiUrls.ADD_ORDER_URL, arg, mCallback, new GoodsSourceDetailPublishListener(this), new GoodsSourceDetailPublishErrorListener(this));
    }

}
