/*
 * Collects a new cargo order for the car source id taken from the hosting activity's intent and
 * sends it to ADD_ORDER_URL. Start and end addresses come from PoiSearchActivity results under
 * request codes 7 and 8, which also set the coordinate fields. The location icons instead open
 * confirm dialogs whose listeners are given this fragment. The submit button validates the form,
 * then a confirm dialog hands the captured values to SubmitGoodsConfirmListener, and
 * submitAddOrder builds and sends the request.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.ui.PoiSearchActivity;
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.InfoDialog;

import java.util.HashMap;

/**
 * 发布货源信息页面
 */
public class SubmitGoodsInfoFragment extends AppBaseFragment implements View.OnClickListener {
    TextView startAddressView;
    private ImageView startLocationView;
    TextView startDetailAddressView;
    TextView endAddressView;
    private ImageView endLocationView;
    TextView endDetailAddressView;
    private ClearEditText goodsWeightView;
    private ClearEditText goodsVolumeView;
    private ClearEditText goodsTypeView;
    private ClearEditText earnestMoneyView;
    private ClearEditText freightView;
    private CheckBox protocolCheckBox;
    private TextView protocolRegisterView;
    private TextView submitView;
    private TextView infoView;

    /**
     * These hold the full addresses from the last POI result, while the views show each one split
     * into a 12-character head and the rest.
     */
    private String startAddress;
    private String endAddress;
    /**
     * The coordinate fields are package-private and start at 0.0; onActivityResult sets them from
     * each POI result.
     */
    double startLatitude;
    double startLongitude;
    double endLatitude;
    double endLongitude;
    /**
     * Read once in initViews; it is 0 when the intent has no carsource_id extra.
     */
    long carSourceId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_goods_info;
    }

    @Override
    protected void initViews(View v) {

        // Read before bindViews, so the id is set before any click can reach the submit path.
        carSourceId = getActivity().getIntent().getLongExtra("carsource_id", 0);
        bindViews(v);
    }

    private void bindViews(View v) {
        startAddressView = (TextView) v.findViewById(R.id.tv_start_address);
        startAddressView.setOnClickListener(this);
        startLocationView = (ImageView) v.findViewById(R.id.iv_start_location);
        startLocationView.setOnClickListener(this);
        startDetailAddressView = (TextView) v.findViewById(R.id.tv_start_location_detail_address);
        endAddressView = (TextView) v.findViewById(R.id.tv_end_address);
        endAddressView.setOnClickListener(this);
        endLocationView = (ImageView) v.findViewById(R.id.iv_end_location);
        endLocationView.setOnClickListener(this);
        endDetailAddressView = (TextView) v.findViewById(R.id.tv_end_location_detail_address);
        goodsWeightView = (ClearEditText) v.findViewById(R.id.et_goods_weight);
        goodsVolumeView = (ClearEditText) v.findViewById(R.id.et_goods_volumn);
        goodsTypeView = (ClearEditText) v.findViewById(R.id.et_goods_type);
        earnestMoneyView = (ClearEditText) v.findViewById(R.id.et_earnest_money);
        freightView = (ClearEditText) v.findViewById(R.id.et_freight);
        protocolCheckBox = (CheckBox) v.findViewById(R.id.cb_agree_protocal);
        protocolRegisterView = (TextView) v.findViewById(R.id.tv_protocol_register);
        submitView = (TextView) v.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        submitView.setOnTouchListener(pressListener);
        infoView = (TextView) v.findViewById(R.id.tv_info);
        infoView.setOnClickListener(this);
    }

    //提交货源信息
    final void submitAddOrder(long carId, String startAddress, double startLongitude,
                              double startLatitude, String startDetailAddress, String endAddress,
                              double endLongitude, double endLatitude, String endDetailAddress,
                              String goodsWeight, String goodsVolume, String goodsType, String deposit, String money) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The keys pair _j with longitude and _w with latitude. Weight, volume, type, deposit and
        // money are sent as the raw strings the user typed.
        params.put("car_id", carId);
        params.put("start_address", startAddress);
        params.put("start_map_j", startLongitude);
        params.put("start_map_w", startLatitude);
        params.put("start_address_detail", startDetailAddress);
        params.put("end_address", endAddress);
        params.put("end_map_j", endLongitude);
        params.put("end_map_w", endLatitude);
        params.put("end_address_detail", endDetailAddress);
        params.put("goods_weight", goodsWeight);
        params.put("goods_volume", goodsVolume);
        params.put("goods_style", goodsType);
        params.put("deposit", deposit);// 押金
        params.put("money", money);// 运费

        // The response type and both listeners are given this fragment, so replies are handled
        // back on it.
        SubmitAddOrderResponseType type = new SubmitAddOrderResponseType(this);
        RequestHelper.request(ApiUrls.ADD_ORDER_URL, params, type, new SubmitAddOrderResponseListener(this), new SubmitAddOrderErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Request codes 7 and 8 tell onActivityResult which end of the trip the chosen place
        // fills.
        if (v.getId() == R.id.tv_start_address) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 7);
        } else if (v.getId() == R.id.tv_end_address) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 8);
        } else if (v.getId() == R.id.tv_submit) {
            // Addresses are read from the views, not from the address fields, so a long address is
            // sent as its 12-character head plus the detail text set in onActivityResult.
            final String startAddress = startAddressView.getText().toString();//发货地址
            final String startDetailAddress = startDetailAddressView.getText().toString();//发货详细地址
            final String endAddress = endAddressView.getText().toString();//收货地址
            final String endDetailAddress = endDetailAddressView.getText().toString();//收货详细地址
            final String goodsWeight = goodsWeightView.getText().toString();//货物重量
            final String goodsVolume = goodsVolumeView.getText().toString();//货物体积
            final String goodsType = goodsTypeView.getText().toString();//货物类型
            final String deposit = earnestMoneyView.getText().toString();//押金
            final String money = freightView.getText().toString();//运费

            // Checks run in order and stop at the first failure: weight, then freight, then the
            // protocol box. Volume, type, deposit and both addresses may be empty.
            if (TextUtils.isEmpty(goodsWeight)) {
                AppBaseActivity.showToast("货物重量不能为空！");
            } else if (TextUtils.isEmpty(money)) {
                AppBaseActivity.showToast("运费不能为空！");
            } else if (!protocolCheckBox.isChecked()) {
                AppBaseActivity.showToast("尚未同意速配货运输协议！");
            } else {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定添加该订单吗？");
                // The listener is built with the strings captured at this click, so edits made
                // while the dialog is open are not part of it.
                builder.setPositiveButton("确定", new SubmitGoodsConfirmListener(this,
                        startAddress, startDetailAddress, endAddress, endDetailAddress, goodsWeight,
                        goodsVolume, goodsType, deposit, money));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } else if (v.getId() == R.id.iv_start_location) {
            // Using the current location as the start address is confirmed first;
            // SubmitStartLocationClickListener is given this fragment.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为发货地址？");
            builder.setPositiveButton("确定", new SubmitStartLocationClickListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.iv_end_location) {
            // The end address gets the same confirm step, with SubmitEndLocationClickListener
            // given this fragment.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为收货地址？");
            builder.setPositiveButton("确定", new SubmitEndLocationClickListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.tv_info) {
            // Shows the deposit explanation from R.string.earnest_info with a single acknowledge
            // button.
            InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(getActivity());
            builder.setTitle("定金说明");
            builder.setMessage(R.string.earnest_info);
            builder.setPositiveButton("知道了", new SubmitDialogDismissListener(this));
            builder.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored and keep the previous address and coordinates.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 7) {
                LocationInfo info = (LocationInfo) data.getExtras().getSerializable("location_info");
                if (info != null) {
                    startAddress = info.getAddress();
                    startLatitude = info.getLatitude();
                    startLongitude = info.getLongitude();
                    // Addresses are split at 12 characters. A 20-character address shows its first
                    // 12 in the address view and its last 8 in the detail view; 12 or fewer fill
                    // the address view and clear the detail view.
                    if (startAddress.length() <= 12) {
                        startAddressView.setText(startAddress);
                        startDetailAddressView.setText("");
                    } else {
                        startAddressView.setText(startAddress.substring(0, 12));
                        startDetailAddressView.setText(startAddress.substring(12));
                    }

                } else {
                    // A result without location_info only shows a toast and leaves the earlier
                    // values in place.
                    AppBaseActivity.showToast("获取地址信息有误！");
                }
            } else if (requestCode == 8) {
                LocationInfo info = (LocationInfo) data.getExtras().getSerializable("location_info");
                if (info != null) {
                    endAddress = info.getAddress();
                    endLatitude = info.getLatitude();
                    endLongitude = info.getLongitude();
                    // The end address uses the same 12-character split as the start address.
                    if (endAddress.length() <= 12) {
                        endAddressView.setText(endAddress);
                        endDetailAddressView.setText("");
                    } else {
                        endAddressView.setText(endAddress.substring(0, 12));
                        endDetailAddressView.setText(endAddress.substring(12));
                    }
                } else {
                    AppBaseActivity.showToast("获取地址信息有误！");
                }
            }
        }
    }

}
