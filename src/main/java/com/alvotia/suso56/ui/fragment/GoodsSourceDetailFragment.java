/*
 * Shows the details of one goods record and lets the viewer act on it. The record comes from the
 * hosting activity's intent under "goods". initViews reads that record, then showGoodsInfo fills
 * each view and registers this fragment as the click handler. onClick sends each tapped view to a
 * toast, a dialog, the map screen or an action sheet, and the cached user's auth_status decides
 * whether order and phone actions go ahead. requestFriend and grabOrder show a loading dialog and
 * post an argument map through RequestHelper, with separate callback, success and error objects
 * that are each given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.alvotia.widget.InfoDialog;
import com.alvotia.widget.NormalDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alvotia.widget.ActionSheet;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.cache.UserCache;
import app.net.RequestHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Views are looked up and click listeners attached only when a goods record is present, so with no
 * record onClick is never reached.
 */
public class GoodsSourceDetailFragment extends AppBaseFragment implements View.OnClickListener {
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
    private ImageView earnestInfo;
    private TextView sendMsg;

    /**
     * Set once in initViews from the intent extra; it stays null when the extra is absent, and
     * showGoodsInfo then stops before touching it.
     */
    Goods goods;
    /**
     * Loaded on display for the shipper check and reloaded on each order or phone tap, so an auth
     * status changed since the screen opened is still seen.
     */
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_source_detail;
    }

    @Override
    protected void initViews(View view) {
        // The activity must be started with a Goods stored under "goods"; any other Serializable
        // type there makes this cast throw ClassCastException.
        goods = (Goods) getActivity().getIntent().getSerializableExtra("goods");
        showGoodsInfo(view);
    }

    private void showGoodsInfo(View view) {
        // The user is loaded before the null check because isShipper is needed further down to
        // hide the order button.
        user = UserCache.loadItems().getUser();
        if (goods == null) {
            AppBaseActivity.showToast("货源信息为空！");
            return;
        }
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new GoodsSourceDetailActionListener(this));

        orderTimeInfo = (TextView) view.findViewById(R.id.tv_order_time_info);
        orderTime = (TextView) view.findViewById(R.id.tv_order_time);
        orderTime.setText(TimeFormatter.format(goods.getAdd_time()));

        startLocation = (TextView) view.findViewById(R.id.tv_start_location);
        startLocation.setText(goods.getGoods_start());

        endLocation = (TextView) view.findViewById(R.id.tv_end_location);
        endLocation.setText(goods.getGoods_end());

        carLength = (TextView) view.findViewById(R.id.tv_car_length);
        carLength.setText(goods.getCar_length() + "米");

        goodsWeight = (TextView) view.findViewById(R.id.tv_goods_weight);
        goodsWeight.setText(goods.getGoods_weight() + "吨");
        goodsVolume = (TextView) view.findViewById(R.id.tv_goods_volumn);
        // Only the exact string "0" counts as unknown volume; a value such as "12.5" goes into the
        // goods_volumn format string, and a null volume throws NullPointerException here.
        if (!goods.getGoods_volume().equals("0")) {
            goodsVolume.setText(String.format(getString(R.string.goods_volumn), goods.getGoods_volume()));
        } else {
            goodsVolume.setText("未知");
        }

        carModels = (TextView) view.findViewById(R.id.tv_car_models);
        // car_style is an index into the models_style_without_limit array, so a value outside the
        // array's range throws ArrayIndexOutOfBoundsException.
        carModels.setText(getResources().getStringArray(R.array.models_style_without_limit)[goods.getCar_style()]);

        goodsType = (TextView) view.findViewById(R.id.tv_goods_type);
        if (!TextUtils.isEmpty(goods.getGoods_style())) {
            goodsType.setText(goods.getGoods_style());
        } else {
            goodsType.setText("未知");
        }

        deposit = (TextView) view.findViewById(R.id.tv_deposit);
        // Only the exact string "0" means no deposit and shows 无 in black; "50" becomes "50.00"
        // and "7.5" becomes "7.50", while a non-numeric deposit makes Float.parseFloat throw
        // NumberFormatException.
        if (!goods.getDeposit().equals("0")) {
            deposit.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(Float.parseFloat(goods.getDeposit()))));
        } else {
            deposit.setText("无");
            deposit.setTextColor(Color.BLACK);
        }
        // The info icon opens the deposit explanation dialog handled in onClick.
        earnestInfo = (ImageView) view.findViewById(R.id.iv_earnest_info);
        earnestInfo.setOnClickListener(this);

        sender = (TextView) view.findViewById(R.id.tv_sender);
        sender.setText(goods.getName());
        phone = (TextView) view.findViewById(R.id.tv_phone);
        String mobile = goods.getMobile();
        // Masks characters 4 to 7, so "12345678901" shows as "123****8901". The number needs at
        // least 7 characters to be masked; a shorter or missing number is shown as it is.
        String hide_mobile = mobile != null && mobile.length() >= 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()) : mobile;
        phone.setText(hide_mobile);
        phone.setOnClickListener(this);

        sendAddress = (TextView) view.findViewById(R.id.tv_send_address);
        sendAddress.setOnClickListener(this);
        sendAddress.setText(goods.getStart_address());

        receiveAddress = (TextView) view.findViewById(R.id.tv_receive_address);
        receiveAddress.setOnClickListener(this);
        receiveAddress.setText(goods.getEnd_address());

        remark = (TextView) view.findViewById(R.id.tv_remark);
        remark.setText(!TextUtils.isEmpty(goods.getRemark()) ? goods.getRemark() : "暂无");

        getOrder = (TextView) view.findViewById(R.id.tv_get_order);
        // Shippers cannot take orders, so the button is hidden; its listeners are still attached
        // below but cannot be tapped while it is GONE.
        if (user.isShipper()) {
            getOrder.setVisibility(View.GONE);
        }
        tips = (TextView) view.findViewById(R.id.tv_tips);
        tips.setText(Html.fromHtml("<font color='#ff6600'>温馨提示：</font>我们不会以任何形式收取费用，如遇问题，请立即联系示例平台客服。"));

        getOrder.setOnTouchListener(pressListener);
        getOrder.setOnClickListener(this);

        sendMsg = (TextView) view.findViewById(R.id.tv_send_msg);
        sendMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // auth_status 0, 1 and 3 each show their own toast; any other value, for example 2, falls
        // through to the confirmation dialog.
        if (v.getId() == R.id.tv_get_order) {// 接单
            user = UserCache.loadItems().getUser();
            if (user.getAuth_status() == 0) {
                AppBaseActivity.showToastRes(R.string.never_identity);
            } else if (user.getAuth_status() == 1) {
                AppBaseActivity.showToastRes(R.string.now_identity);
            } else if (user.getAuth_status() == 3) {
                AppBaseActivity.showToastRes(R.string.fail_identity);
            } else {
                NormalDialog sweetAlertDialog = new NormalDialog(getActivity());
                sweetAlertDialog.setTitleText("确定提交该订单？")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmListener(new GoodsSourceDetailConfirmListener(this, sweetAlertDialog));
                sweetAlertDialog.show();

            }
        } else if (v.getId() == R.id.tv_send_address) { // 发货地址
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // AMap's LatLonPoint takes latitude first, so start_map_w is used as latitude and
            // start_map_j as longitude.
            intent.putExtra("current_location", new LatLonPoint(goods.getStart_map_w(), goods.getStart_map_j()));
            startActivity(intent);
        } else if (v.getId() == R.id.tv_receive_address) { // 收货地址
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            intent.putExtra("current_location", new LatLonPoint(goods.getEnd_map_w(), goods.getEnd_map_j()));
            startActivity(intent);
        } else if (v.getId() == R.id.tv_phone) {
            // The dialog shows the full number, not the masked one; a null or empty number makes
            // the tap do nothing at all.
            final String mobile = goods.getMobile();
            user = UserCache.loadItems().getUser();
            if (mobile != null && !mobile.equals("")) {
                if (user.getAuth_status() == 0) {
                    AppBaseActivity.showToastRes(R.string.never_identity);
                } else if (user.getAuth_status() == 1) {
                    AppBaseActivity.showToastRes(R.string.now_identity);
                } else if (user.getAuth_status() == 3) {
                    AppBaseActivity.showToastRes(R.string.fail_identity);
                } else {
                    CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                    builder.setTitle("联系发货人");
                    builder.setMessage(mobile);
                    // The call listener is given the unmasked number and this fragment.
                    builder.setPositiveButton("呼叫", new GoodsSourceDetailCallListener(this, mobile));
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            }
        } else if (v.getId() == R.id.iv_earnest_info) {
            InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(getActivity());
            builder.setTitle("定金说明");
            builder.setMessage(R.string.earnest_info);
            builder.setPositiveButton("知道了", new GoodsSourceDetailDismissListener(this));
            builder.create().show();
        } else if (v.getId() == R.id.tv_send_msg) {
            // The layout is inflated with no parent because the ActionSheet, not the fragment's
            // hierarchy, owns the view.
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_arrow, null, false);
            TextView add = (TextView) contentView.findViewById(R.id.tv_add);
            TextView chat = (TextView) contentView.findViewById(R.id.tv_chat);
            // The sheet is anchored at the tapped view; the two options get their listeners after
            // show, and each listener also receives the sheet.
            ActionSheet dialog = new ActionSheet(contentView, getActivity());
            // 显示窗口
            dialog.show(v);

            add.setOnClickListener(new GoodsSourceDetailProfileClickListener(this, dialog)); // 添加好友
            chat.setOnClickListener(new GoodsSourceDetailChatClickListener(this, dialog)); // 发起聊天
        }
    }

    /**
     * The user id goes to the chat SDK as its decimal string, e.g. 42 becomes "42", with an empty
     * reason; the success toast appears only if addContact throws no HyphenateException.
     */
    private void addFriend(long mUid) {
        try {
            EMClient.getInstance().contactManager().addContact(mUid + "", "");
            AppBaseActivity.showToast("添加好友成功");
        } catch (HyphenateException e) {
            e.printStackTrace();
            AppBaseActivity.showToast("添加好友失败" + e.getMessage());
        }
    }

    /**
     * Posts the id as "fid" to the add-contact endpoint; the loading dialog is shown before the
     * request is sent.
     */
    void requestFriend(final long mUid) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap arg = new HashMap();
        arg.put("fid", mUid);
        GoodsSourceDetailFollowCallback mCallback = new GoodsSourceDetailFollowCallback(this);
        RequestHelper.request(ApiUrls.ADD_CONTACT_URL, arg, mCallback, new GoodsSourceDetailFollowListener(this), new GoodsSourceDetailFollowErrorListener(this));
    }

    /**
     * Posts the goods id as "goods_id" to the add-order endpoint, with a loading dialog shown
     * while the request runs.
     */
    final void grabOrder(long goodsId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap arg = new HashMap();
        arg.put("goods_id", goodsId);
        GoodsSourceDetailAddOrderCallback callback = new GoodsSourceDetailAddOrderCallback(this);
        RequestHelper.request(ApiUrls.ADD_ORDER_URL, arg, callback, new GoodsSourceDetailAddOrderListener(this), new GoodsSourceDetailErrorListener(this));
    }


}
