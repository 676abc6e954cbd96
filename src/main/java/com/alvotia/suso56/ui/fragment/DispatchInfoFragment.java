/*
 * Collects the details of a dispatch order for one shipper trade and sends it to either a car
 * source or a driver. initViews reads the dispatch type, goods id, target id and the ShipperTrade
 * from the launching intent. It prefills the form through bindViews, and requests the province
 * list when the cache yields none. Clicks launch city and POI pickers, whose results come back
 * through onActivityResult into the id, label and coordinate fields. The release button validates
 * those fields and opens a confirmation dialog, and requestDispatch turns the collected values
 * into the add-order request.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import app.cache.ProvinceCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.PoiSearchActivity;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.suso56.ui.SelectAreaActivity;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.InfoDialog;

import java.util.HashMap;
import java.util.Map;

public class DispatchInfoFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Read from the carsource_id extra only when dispatchType is 1; otherwise it stays 0.
     */
    long carSourceId;
    /**
     * Sent as goods_id by requestDispatch, which takes it from this field rather than from a
     * parameter; it is 0 when the intent lacks goods_id.
     */
    private long goodsId;
    Province[] provinces;
    /**
     * Start and end city ids are seeded from the trade and replaced by city picker results. A
     * value of 0 means no valid city, and the release check rejects it.
     */
    long goodsStartId;
    long goodsEndId;
    private LatLonPoint startLatLon;
    private LatLonPoint endLatLon;
    private String startCityName;
    private String endCityName;
    /**
     * Coordinates of the chosen start and end places; in this class they are written only by POI
     * picker results (request codes 7 and 8) and stay 0.0 until then.
     */
    double startLongitude;
    double startLatitude;
    double endLongitude;
    double endLatitude;

    /**
     * Tells onActivityResult which side the shared city picker code 20001 fills. It is set to 1
     * for start or 2 for end just before the picker is launched.
     */
    private int addressPickType;
    private String startAddress;
    private String endAddress;
    private TextView startLocationView;
    private TextView endLocationView;
    TextView startAddressView;
    private ImageView startLocationIcon;
    private ImageView endLocationIcon;
    TextView startDetailAddressView;
    TextView endAddressView;
    TextView endDetailAddressView;
    private TextView goodsWeightView;
    private EditText goodsVolumeView;
    private EditText goodsTypeView;
    private EditText earnestMoneyView;
    private EditText remarkView;
    private CheckBox agreeProtocolBox;
    private TextView protocolRegisterView;
    private TextView releaseView;
    private ImageView detailAddrToggleIcon;
    private LinearLayout detailAddrLayout;
    private EditText transportMoneyView;
    private TextView infoView;
    /**
     * Whether the detail-address block is shown; it starts false, and each need_detail_addr click
     * flips it.
     */
    private boolean detailAddrExpanded = false;
    private ShipperTrade shipperTrade;
    /**
     * Type 1 targets a car source and type 2 a driver. Any other value reads neither target id and
     * adds no type key to the request.
     */
    int dispatchType;
    long driverId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_info;
    }

    @Override
    protected void initViews(View view) {
        // Intent extras default to 0 when absent, so a missing type leaves both target ids at 0.
        dispatchType = this.getActivity().getIntent().getIntExtra("type", 0);
        goodsId = this.getActivity().getIntent().getLongExtra("goods_id", 0);
        if (dispatchType == 2) {
            driverId = this.getActivity().getIntent().getLongExtra("driver_id", 0);
        } else if (dispatchType == 1) {
            carSourceId = this.getActivity().getIntent().getLongExtra("carsource_id", 0);
        }
        // The launching intent must carry a shipper_trade extra, because it is dereferenced at
        // once to seed the start and end city ids.
        shipperTrade = (ShipperTrade) this.getActivity().getIntent().getSerializableExtra("shipper_trade");
        goodsStartId = shipperTrade.getGoods_start_id();
        goodsEndId = shipperTrade.getGoods_end_id();
        bindViews(view, shipperTrade);

        // Provinces are requested from the network when the cache has no item map or when the map
        // converts to an empty array. Otherwise the cached array is kept in provinces.
        if (ProvinceCache.loadItems().getItems() != null) {
            provinces = DeviceInfo.mapToProvinces(ProvinceCache.loadItems().getItems());
            if (provinces == null || provinces.length <= 0) {
                requestProvinces();
            }
        } else {
            requestProvinces();
        }
    }

    /**
     * Looks up every form view, wires clicks and copies the trade's values in. Fields the trade
     * already fills are made unfocusable so they cannot be edited, while empty ones stay editable;
     * freight is never prefilled.
     */
    private void bindViews(View view, ShipperTrade shipperTrade) {
        startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
        startLocationView.setOnClickListener(this);
        endLocationView = (TextView) view.findViewById(R.id.tv_end_location);
        endLocationView.setOnClickListener(this);
        startAddressView = (TextView) view.findViewById(R.id.tv_start_address);
        startAddressView.setOnClickListener(this);
        startLocationIcon = (ImageView) view.findViewById(R.id.iv_start_location);
        startLocationIcon.setOnClickListener(this);
        endLocationIcon = (ImageView) view.findViewById(R.id.iv_end_location);
        endLocationIcon.setOnClickListener(this);
        startDetailAddressView = (TextView) view.findViewById(R.id.tv_start_location_detail_address);
        endAddressView = (TextView) view.findViewById(R.id.tv_end_address);
        endAddressView.setOnClickListener(this);
        endDetailAddressView = (TextView) view.findViewById(R.id.tv_end_location_detail_address);
        goodsWeightView = (TextView) view.findViewById(R.id.et_goods_weight);
        goodsVolumeView = (EditText) view.findViewById(R.id.et_goods_volumn);
        goodsTypeView = (EditText) view.findViewById(R.id.et_goods_type);

        earnestMoneyView = (EditText) view.findViewById(R.id.et_earnest_money);
        transportMoneyView = (EditText) view.findViewById(R.id.et_transport_money);
        remarkView = (EditText) view.findViewById(R.id.et_mark);
        agreeProtocolBox = (CheckBox) view.findViewById(R.id.cb_agree_protocal);
        protocolRegisterView = (TextView) view.findViewById(R.id.tv_protocol_register);
        protocolRegisterView.setOnClickListener(this);
        releaseView = (TextView) view.findViewById(R.id.tv_release);
        releaseView.setOnClickListener(this);
        releaseView.setOnTouchListener(pressListener);

        infoView = (TextView) view.findViewById(R.id.tv_info);
        infoView.setOnClickListener(this);

        detailAddrToggleIcon = (ImageView) view.findViewById(R.id.need_detail_addr);
        detailAddrToggleIcon.setOnClickListener(this);
        detailAddrLayout = (LinearLayout) view.findViewById(R.id.ll_detail_addr);

        startLocationView.setText(shipperTrade.getGoods_start());
        endLocationView.setText(shipperTrade.getGoods_end());
        goodsWeightView.setText(shipperTrade.getGoods_weight());
        // A volume of "0" counts as absent and leaves the field blank and editable. Any other
        // value, including an empty string, is shown and locked.
        if (!shipperTrade.getGoods_volume().equals("0")) {
            goodsVolumeView.setText(shipperTrade.getGoods_volume());
            goodsVolumeView.setFocusable(false);
            goodsVolumeView.setFocusableInTouchMode(false);
        }
        if (!TextUtils.isEmpty(shipperTrade.getGoods_style())) {
            goodsTypeView.setText(shipperTrade.getGoods_style());
            goodsTypeView.setFocusable(false);
            goodsTypeView.setFocusableInTouchMode(false);
        }

        if (!TextUtils.isEmpty(shipperTrade.getDeposit())) {
            earnestMoneyView.setText(shipperTrade.getDeposit());
            earnestMoneyView.setFocusable(false);
            earnestMoneyView.setFocusableInTouchMode(false);
        }
        if (!TextUtils.isEmpty(shipperTrade.getRemark())) {
            remarkView.setText(shipperTrade.getRemark());
            remarkView.setFocusable(false);
            remarkView.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_location) {
            // Start and end share request code 20001, so addressPickType is the only thing that
            // tells onActivityResult which side the picked city belongs to.
            addressPickType = 1;
            Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
            startActivityForResult(intent, 20001);
        } else if (v.getId() == R.id.tv_end_location) {
            addressPickType = 2;
            Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
            startActivityForResult(intent, 20001);
        } else if (v.getId() == R.id.tv_start_address) {
            // POI searches use code 7 for the start and 8 for the end; onActivityResult chooses
            // which views and coordinates to update from this code.
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 7);
        } else if (v.getId() == R.id.tv_end_address) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 8);
        } else if (v.getId() == R.id.tv_release) {

            final String startCity = startLocationView.getText().toString();
            final String startDetailAddress = startAddressView.getText().toString();
            final String startAddressDetail = startDetailAddressView.getText().toString();

            final String endCity = endLocationView.getText().toString();
            final String endDetailAddress = endAddressView.getText().toString();
            final String endAddressDetail = endDetailAddressView.getText().toString();
            final String goodsWeight = goodsWeightView.getText().toString();
            final String goodsVolume = goodsVolumeView.getText().toString();
            final String goodsType = goodsTypeView.getText().toString();
            final String earnestMoney = earnestMoneyView.getText().toString();
            final String transportMoney = transportMoneyView.getText().toString();
            final String remark = remarkView.getText().toString();

            // Checks run in this order and only the first failure is reported: start city id, end
            // city id, weight, freight, then the protocol box. Volume, type, deposit and remark
            // may be empty.
            if (goodsStartId == 0) {
                AppBaseActivity.showToast("请选择出发地！");
            } else if (goodsEndId == 0) {
                AppBaseActivity.showToast("请选择目的地！");
            } else if (TextUtils.isEmpty(goodsWeight)) {
                AppBaseActivity.showToast("货物重量不能为空！");
            } else if (TextUtils.isEmpty(transportMoney)) {
                AppBaseActivity.showToast("运费不能为空！");
            } else if (!agreeProtocolBox.isChecked()) {
                AppBaseActivity.showToast("您尚未同意运输协议");
            } else {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定派单给该司机吗？");
                // Nothing is sent until the user confirms; the listener gets this fragment plus
                // the field texts read when release was tapped.
                builder.setPositiveButton("确定", new DispatchConfirmListener(this, startDetailAddress
                        , startAddressDetail, endDetailAddress
                        , endAddressDetail, goodsWeight, goodsVolume, goodsType, earnestMoney, transportMoney, remark));
                builder.setNegativeButton("取消", null);
                builder.create().show();

            }
        } else if (v.getId() == R.id.iv_start_location) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为发货地址？");
            builder.setPositiveButton("确定", new UseCurrentLocationListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.iv_end_location) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为收货地址？");
            builder.setPositiveButton("确定", new UseCurrentLocationEndListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.tv_protocol_register) {

            Intent intent = new Intent(getActivity(), ProtocolActivity.class);
            intent.putExtra("protocol", 1);
            startActivity(intent);

        } else if (v.getId() == R.id.need_detail_addr) {
            // Flips the flag and swaps the icon to checked or unchecked. It then shows or removes
            // the detail-address block to match; GONE also frees the block's layout space.
            if (detailAddrExpanded) {
                detailAddrExpanded = false;
                detailAddrToggleIcon.setImageResource(R.mipmap.protocol_unchecked);
            } else {
                detailAddrExpanded = true;
                detailAddrToggleIcon.setImageResource(R.mipmap.protocol_checked);
            }
            if (detailAddrExpanded) {
                detailAddrLayout.setVisibility(View.VISIBLE);
            } else {
                detailAddrLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_info) {
            InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(getActivity());
            builder.setTitle("定金说明");
            builder.setMessage(R.string.earnest_info);
            builder.setPositiveButton("知道了", new DismissClickListener(this));
            builder.create().show();
        }
    }

    /**
     * Shows the loading dialog, builds the add-order form and posts it to ADD_ORDER_URL. The
     * response and error listeners are each handed this fragment.
     */
    final void requestDispatch(long goodsStartId, String startDetailAddress, long goodsEndId
            , String endDetailAddress, double startLongitude, double startLatitude, double endLongitude, double endLatitude,
                               String goodsWeight, String goodsVolume, String goodsType, String earnestMoney, String transportMoney, String remark, int dispatchType, long driverId, long carSourceId) {
        showLoadingRes(R.string.dialog_request_msg);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goods_start", goodsStartId);
        map.put("goods_end", goodsEndId);
        map.put("start_address", startDetailAddress);
        // Longitudes go out under the _map_j keys and latitudes under the _map_w keys, taken from
        // the parameters and not from the fields.
        map.put("start_map_j", startLongitude);
        map.put("start_map_w", startLatitude);
        map.put("end_address", endDetailAddress);
        map.put("end_map_j", endLongitude);
        map.put("end_map_w", endLatitude);
        map.put("goods_weight", goodsWeight);
        map.put("goods_volume", goodsVolume);
        map.put("goods_style", goodsType);
        map.put("deposit", earnestMoney);
        map.put("money", transportMoney);
        map.put("remark", remark);
        map.put("goods_id", goodsId);
        // Only types 1 and 2 add a type key and a target id: type 1 sends car_id, type 2 sends
        // driver_id, and any other value sends neither.
        if (dispatchType == 1) {
            map.put("type", 1);
            map.put("car_id", carSourceId);
        } else if (dispatchType == 2) {
            map.put("type", 2);
            map.put("driver_id", driverId);
        }

        AddOrderCallback request = new AddOrderCallback(
                this);
        RequestHelper.request(ApiUrls.ADD_ORDER_URL,
                map, request, new AddOrderListener(this), new AddOrderErrorListener(this));
    }

    private void requestUserType(String userType) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_type", userType);

        OrderCallback request = new OrderCallback(
                this);
        RequestHelper.request(ApiUrls.PC_GOODS_LOG_URL,
                map, request, new OrderResultListener(this), new DispatchInfoErrorListener(this));

    }

    /**
     * Asks CITY_LIST_URL for provinces with an empty parameter map, showing the loading dialog
     * first.
     */
    private void requestProvinces() {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> map = new HashMap<String, Object>();
        ProvinceListCallback request = new ProvinceListCallback(this);
        RequestHelper.request(ApiUrls.CITY_LIST_URL, map, request, new ProvinceListListener(this), new ProvinceErrorListener2(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker returned RESULT_OK with data.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 20001) {
                    if (addressPickType == 1) {
                        // The id is stored before it is checked. An invalid pick of 0 therefore
                        // clears a previous start id, while the label keeps its old text, and the
                        // release check then asks for a start city again.
                        goodsStartId = data.getIntExtra("mAddressId", 0);
                        startAddress = data.getStringExtra("mAddress");
                        if (goodsStartId == 0) {
                            AppBaseActivity.showToast("出发地城市选取有误，请重新选择！");
                            return;
                        }
                        startLocationView.setText(startAddress);
                    }
                    if (addressPickType == 2) {
                        // Same rule for the end side: a 0 id replaces the earlier end id before
                        // the toast.
                        goodsEndId = data.getIntExtra("mAddressId", 0);
                        endAddress = data.getStringExtra("mAddress");
                        if (goodsEndId == 0) {
                            AppBaseActivity.showToast("目的地城市选取有误，请重新选择！");
                            return;
                        }
                        endLocationView.setText(endAddress);
                    }
                } else if (requestCode == 7 || requestCode == 8) {
                    // The POI pickers opened from the address views (7 start, 8 end): the place
                    // is shown split at 12 characters, as the current-location buttons do.
                    LocationInfo place = (LocationInfo) data.getSerializableExtra("location_info");
                    String address = place.getAddress();
                    TextView addressView = requestCode == 7 ? startAddressView : endAddressView;
                    TextView detailView = requestCode == 7 ? startDetailAddressView : endDetailAddressView;
                    // Example: a 20-character address shows its first 12 characters here and the
                    // other 8 in the detail view; an address of 12 or fewer characters leaves the
                    // detail view empty.
                    addressView.setText(address.length() <= 12 ? address : address.substring(0, 12));
                    detailView.setText(address.length() <= 12 ? "" : address.substring(12));
                    // Only the side matching the request code gets new coordinates; the other side
                    // keeps its values.
                    if (requestCode == 7) {
                        startLongitude = place.getLongitude();
                        startLatitude = place.getLatitude();
                    } else {
                        endLongitude = place.getLongitude();
                        endLatitude = place.getLatitude();
                    }
                }
            }
        }
    }

}
