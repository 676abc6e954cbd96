/*
 * Builds the shipper's goods-posting form. It restores the last chosen departure area from private
 * preferences and pre-fills the form from a ShipperTrade passed in the launching intent. It fills
 * `provinces` from the province cache, or requests the list from the server. Clicks open area,
 * point-of-interest and vehicle pickers with startActivityForResult, and onActivityResult stores
 * their results in fields keyed by request codes 20001, 7, 8 and 41. The release button checks
 * those fields and the text inputs in a fixed order and asks for confirmation; submitGoods then
 * posts everything as one parameter map whose reply goes to separate listener classes.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.ProvinceCache;
import com.amap.api.services.core.LatLonPoint;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.CarStyleSelectActivity;
import com.alvotia.suso56.ui.PoiSearchActivity;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.suso56.ui.SelectAreaActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.InfoDialog;

import java.util.HashMap;

/**
 * 发货界面
 */
public class SendGoodsFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Set only when the hosting activity's intent carries a "shipper_trade" extra; when present,
     * its values replace the remembered departure area during bindViews.
     */
    private ShipperTrade shipperTrade;
    /**
     * Preferences file used to remember the departure area id and name between sessions; it is
     * written only after a valid start-area pick in onActivityResult.
     */
    private SharedPreferences addressPrefs;

    private TopBar topBar;
    /**
     * An area id of 0 means no area is chosen, and the release click refuses to submit while
     * either id is 0.
     */
    long startAreaId, endAreaId;
    private TextView startLocationView, endLocationView;
    /**
     * Both area views share request code 20001, so this records which one launched the picker; it
     * is set just before SelectAreaActivity starts and read when its result arrives.
     */
    private int selectingTarget;//1、start，2、end
    private String startCity, endCity;
    private LatLonPoint startLatLng, endLatLng;//起终点坐标
    TextView startAddressView, startDetailView;
    TextView endAddressView, endDetailView;
    private ImageView startLocationIcon;
    private ImageView endLocationIcon;
    private String startPoiName;
    private String startAddressText, endAddressText;
    /**
     * Filled from a point-of-interest result (request 7) and sent as start_map_w and start_map_j;
     * they keep the default 0.0 until a point is picked.
     */
    double startLatitude, startLongitude;//发货地址坐标经纬度
    double endLatitude, endLongitude;//收货地址坐标经纬度

    private TextView carLengthView;
    private ClearEditText goodsWeightInput;
    private ClearEditText goodsVolumeInput;
    private ClearEditText goodsTypeInput;
    private ClearEditText earnestMoneyInput;
    private EditText remarkInput;
    private CheckBox agreeProtocolBox;
    private TextView protocolRegisterView;
    private TextView releaseView;
    private TextView infoView;
    private ImageView needDetailAddrIcon;
    private LinearLayout detailAddrLayout;
    private CheckBox saveAddressBox;

    /**
     * Becomes 1 when the save-address box is checked at release time, and is sent as is_collect.
     */
    int saveAddress = 0;

    /**
     * Closes the hosting activity from the left top-bar button; the two right-side callbacks do
     * nothing.
     */
    class SendGoodsTopBarListener implements TopBar.OnTopbarListener {

        @Override
        public void onLeftButtonClick() {
            getActivity().finish();
        }

        @Override
        public void onRightButtonClick() {

        }

        @Override
        public void onRightLeftButtonClick() {

        }
    }

    /**
     * Province array mapped from ProvinceCache items; when the cache gives nothing usable,
     * initViews calls loadProvinces.
     */
    Province[] provinces;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_goods;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
        // The network load runs when the cache has no items, or when mapping them yields a null or
        // empty array; otherwise the mapped cache is kept.
        if (ProvinceCache.getInstance().getItems() != null) {
            provinces = DeviceInfo.mapToProvinces(ProvinceCache.getInstance().getItems());
            if (provinces == null || provinces.length <= 0) {
                loadProvinces();
            }
        } else {
            loadProvinces();
        }
    }

    /**
     * Vehicle length text from the picker or the trade; after request 41 handles an unlimited
     * length it holds "0".
     */
    String carLength;
    private String carStyle;
    /**
     * Vehicle style id; release treats 0 as unset, and 12 is the unlimited style that is sent as
     * 0.
     */
    int carStyleId;

    private void bindViews(View view) {
        // The trade extra is read before the views are bound, so the pre-fill block at the end of
        // this method can use it.
        shipperTrade = (ShipperTrade) getActivity().getIntent().getSerializableExtra("shipper_trade");
        addressPrefs = getActivity().getSharedPreferences("address_remenber", Context.MODE_PRIVATE);

        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new com.alvotia.suso56.ui.fragment.SendGoodsTopBarListener(this));

        startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
        startLocationView.setOnClickListener(this);

        endLocationView = (TextView) view.findViewById(R.id.tv_end_location);
        endLocationView.setOnClickListener(this);

        // Remembered departure from an earlier pick; the default 0 leaves the area unset, and a
        // shipperTrade replaces it further down.
        startAreaId = addressPrefs.getLong("startId", 0);
        startCity = addressPrefs.getString("startA", "");

        // Only a non-empty saved name replaces the layout's own text in the start view.
        if (!TextUtils.isEmpty(startCity))
            startLocationView.setText(startCity);

        startAddressView = (TextView) view.findViewById(R.id.tv_start_address);
        startAddressView.setOnClickListener(this);

        startLocationIcon = (ImageView) view.findViewById(R.id.iv_start_location);
        startLocationIcon.setOnClickListener(this);

        endLocationIcon = (ImageView) view.findViewById(R.id.iv_end_location);
        endLocationIcon.setOnClickListener(this);

        startDetailView = (TextView) view.findViewById(R.id.tv_start_location_detail_address);

        endAddressView = (TextView) view.findViewById(R.id.tv_end_address);
        endAddressView.setOnClickListener(this);
        endDetailView = (TextView) view.findViewById(R.id.tv_end_location_detail_address);

        carLengthView = (TextView) view.findViewById(R.id.tv_car_length);
        carLengthView.setOnClickListener(this);

        goodsWeightInput = (ClearEditText) view.findViewById(R.id.et_goods_weight);
        goodsVolumeInput = (ClearEditText) view.findViewById(R.id.et_goods_volumn);
        goodsTypeInput = (ClearEditText) view.findViewById(R.id.et_goods_type);
        earnestMoneyInput = (ClearEditText) view.findViewById(R.id.et_earnest_money);
        remarkInput = (EditText) view.findViewById(R.id.et_mark);

        agreeProtocolBox = (CheckBox) view.findViewById(R.id.cb_agree_protocal);
        protocolRegisterView = (TextView) view.findViewById(R.id.tv_protocol_register);
        protocolRegisterView.setOnClickListener(this);
        releaseView = (TextView) view.findViewById(R.id.tv_release);
        releaseView.setOnClickListener(this);
        // pressListener from the base fragment adds touch feedback alongside the click handler.
        releaseView.setOnTouchListener(pressListener);

        infoView = (TextView) view.findViewById(R.id.tv_info);
        infoView.setOnClickListener(this);

        needDetailAddrIcon = (ImageView) view.findViewById(R.id.need_detail_addr);
        needDetailAddrIcon.setOnClickListener(this);

        detailAddrLayout = (LinearLayout) view.findViewById(R.id.ll_detail_addr);

        saveAddressBox = (CheckBox) view.findViewById(R.id.cb_save);

        // Pre-fills every field from the existing trade; this block and the area picker are the
        // only places that set endAreaId.
        if (shipperTrade != null) {
            startAreaId = shipperTrade.getGoods_start_id();
            endAreaId = shipperTrade.getGoods_end_id();
            startLocationView.setText(shipperTrade.getGoods_start());
            endLocationView.setText(shipperTrade.getGoods_end());
            carStyleId = shipperTrade.getCar_style();
            carLength = shipperTrade.getCar_length();
            // The trade's car_style value indexes the style-name array directly, so it must lie
            // within the array's bounds; for example, style 3 shows element 3 after the length and
            // "米".
            carStyle = getResources().getStringArray(R.array.models_style_without_limit)[shipperTrade.getCar_style()];
            carLengthView.setText(carLength + "米" + carStyle);
            goodsWeightInput.setText(shipperTrade.getGoods_weight());
            if (!TextUtils.isEmpty(shipperTrade.getGoods_style()))
                goodsTypeInput.setText(shipperTrade.getGoods_style());
            if (!TextUtils.isEmpty(shipperTrade.getGoods_volume()))
                goodsVolumeInput.setText(shipperTrade.getGoods_volume());
            earnestMoneyInput.setText(shipperTrade.getDeposit());
            if (!TextUtils.isEmpty(shipperTrade.getRemark()))
                remarkInput.setText(shipperTrade.getRemark());
        }
    }

    //发布货物
    final void submitGoods(long startAreaId, long endAreaId, String startAddress, double startLatitude, double startLongitude, String startAddressDetail,
                           String endAddress, double endLatitude, double endLongitude, String endAddressDetail,
                           String carLength, String goodsWeight, String goodsVolume,
                           int carStyleId, String goodsStyle, String deposit, String remark, int isCollect) {
        // The loading dialog is shown before the parameters are built and the request is posted.
        showLoadingRes(R.string.dialog_request_msg);
        // Coordinates go out as longitude under the _map_j keys and latitude under the _map_w
        // keys, although the method takes latitude first.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_start", startAreaId);
        params.put("goods_end", endAreaId);

        params.put("start_address", startAddress);
        params.put("start_map_j", startLongitude);
        params.put("start_map_w", startLatitude);
        params.put("start_address_detail", startAddressDetail);

        params.put("end_address", endAddress);
        params.put("end_map_j", endLongitude);
        params.put("end_map_w", endLatitude);
        params.put("end_address_detail", endAddressDetail);

        params.put("car_length", carLength);
        params.put("goods_weight", goodsWeight);
        params.put("goods_volume", goodsVolume);
        params.put("car_style", carStyleId);//车型
        params.put("deposit", deposit);
        params.put("remark", remark);
        params.put("goods_style", goodsStyle);//货物种类
        params.put("is_collect", isCollect);//是否保存地址，1为保存，0为不保存

        // The request object and both listeners are built with this fragment, so the server reply
        // comes back to it through those classes.
        SendGoodsRequest request = new SendGoodsRequest(this);
        RequestHelper.post(ApiUrls.ADD_GOODS_URL, params, request, new SendGoodsPublishListener(this), new SendGoodsPublishErrorListener(this));
    }

    /**
     * Posts only user_type and, unlike the other requests here, does not show a loading dialog
     * first.
     */
    void fetchUserByType(String userType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", userType);
        SendGoodsVoidRequest request = new SendGoodsVoidRequest(this);
        RequestHelper.post(ApiUrls.PC_GOODS_LOG_URL, params, request, new SendGoodsVoidListener(this), new SendGoodsVoidErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Both area views open the same picker with code 20001; selectingTarget is set first so
        // the result goes to the right field.
        if (v.getId() == R.id.tv_start_location) {
            selectingTarget = 1;
            Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
            startActivityForResult(intent, 20001);
        } else if (v.getId() == R.id.tv_end_location) {
            selectingTarget = 2;
            Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
            startActivityForResult(intent, 20001);
        } else if (v.getId() == R.id.tv_start_address) {
            // Start and end addresses use the same search screen, and codes 7 and 8 tell their
            // results apart.
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 7);
        } else if (v.getId() == R.id.tv_end_address) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 8);
        } else if (v.getId() == R.id.tv_car_length) {
            Intent intent = new Intent(getActivity(), CarStyleSelectActivity.class);
            startActivityForResult(intent, 41);
        } else if (v.getId() == R.id.tv_release) {
            // Address text is read from the views, so for long addresses the 12-character split
            // made in onActivityResult decides what goes into address and what goes into detail.
            String startAddr = startAddressView.getText().toString();
            String startDetailAddr = startDetailView.getText().toString();
            String endAddr = endAddressView.getText().toString();
            String endDetailAddr = endDetailView.getText().toString();
            String goodsWeight = goodsWeightInput.getText().toString();
            String goodsVolume = goodsVolumeInput.getText().toString();
            String goodsStyle = goodsTypeInput.getText().toString();
            String deposit = earnestMoneyInput.getText().toString();
            String remark = remarkInput.getText().toString();
            // Checks run in a fixed order and stop at the first failure with a toast: areas,
            // vehicle, weight present, weight numeric, weight at most 999, protocol agreed. For
            // example, weight "1000" parses to 1000.0, which is above 999, so the release stops.
            if (startAreaId == 0) {
                AppBaseActivity.showToast("请选择出发地！");
                return;
            } else if (endAreaId == 0) {
                AppBaseActivity.showToast("请选择目的地！");
                return;
            }
            // When carModel is non-null, its id replaces the id that came from the picker or the
            // trade.
            if (carModel != null) {
                carStyleId = carModel.getId();
            }
            if (TextUtils.isEmpty(carLength) || carStyleId == 0) {
                AppBaseActivity.showToast("车长车型不能为空！");
                return;
            } else if (TextUtils.isEmpty(goodsWeight)) {
                AppBaseActivity.showToast("货物重量不能为空！");
                return;
            } else if (!isNumber(goodsWeight)) {
                AppBaseActivity.showToast("货物重量格式有误！");
                return;
            } else if (Double.parseDouble(goodsWeight) > 999) {
                AppBaseActivity.showToast("货物重量最大不能超过30吨");
                return;
            }
            if (!agreeProtocolBox.isChecked()) {
                AppBaseActivity.showToast("您尚未同意运输协议");
                return;
            }
            if (saveAddressBox.isChecked())
                saveAddress = 1;
            // The unlimited style id 12 is sent as 0 when "确定" is pressed. The stored field
            // keeps 12, so a later release still sees the selection.
            // The text values are captured here at click time. Area ids, coordinates, carLength,
            // carStyleId and saveAddress are still read from the fields when "确定" is pressed. A
            // result that arrives while the dialog is open is therefore included in the request.
            final String start_address = startAddr;
            final String start_address_detail = startDetailAddr;
            final String end_address = endAddr;
            final String end_address_detail = endDetailAddr;
            final String goods_weight = goodsWeight;
            final String goods_volume = goodsVolume;
            final String goods_style = goodsStyle;
            final String deposit_ = deposit;
            final String remark_ = remark;
            final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定发布此条货物信息吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitGoods(startAreaId, endAreaId,
                            start_address,
                            startLatitude,
                            startLongitude,
                            start_address_detail,
                            end_address,
                            endLatitude,
                            endLongitude,
                            end_address_detail,
                            carLength,
                            goods_weight,
                            goods_volume,
                            carStyleId == 12 ? 0 : carStyleId,//不限车型此处传0
                            goods_style,
                            deposit_,
                            remark_,
                            saveAddress);
                }
            });
            // The negative button has no listener, so cancelling only closes the dialog and
            // nothing is sent.
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.iv_start_location) {
            // Both location icons ask for confirmation first, then pass the work to listener
            // classes constructed with this fragment.
            final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为发货地址？");
            builder.setPositiveButton("确定", new SendGoodsSecondLocationListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.iv_end_location) {
            final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为收货地址？");
            builder.setPositiveButton("确定", new SendGoodsLocationListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.tv_protocol_register) {
            Intent intent = new Intent(getActivity(), ProtocolActivity.class);
            intent.putExtra("protocol", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.need_detail_addr) {
            // Flips detailAddrShown and its checkbox-style icon, then sets the detail layout's
            // visibility from the new state; the flag starts false, so the first tap shows the
            // layout.
            if (detailAddrShown) {
                detailAddrShown = false;
                needDetailAddrIcon.setImageResource(R.mipmap.protocol_unchecked);
            } else {
                detailAddrShown = true;
                needDetailAddrIcon.setImageResource(R.mipmap.protocol_checked);
            }
            if (detailAddrShown) {
                detailAddrLayout.setVisibility(View.VISIBLE);
            } else {
                detailAddrLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_info) {
            final InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(getActivity());
            builder.setTitle("定金说明");
            builder.setMessage(R.string.earnest_info);
            builder.setPositiveButton("知道了", new SendGoodsCancelListener(this));
            builder.create().show();
        }
    }


    /**
     * Whether the detail-address block is visible; only the need_detail_addr toggle changes it.
     */
    private boolean detailAddrShown = false;

    /**
     * True when Double.parseDouble accepts the string; that method trims surrounding whitespace
     * and also takes forms such as "1e3", which the release check then reads as 1000.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Posts an empty parameter map to the city-list endpoint, with a loading dialog shown first;
     * the province and error listener classes receive this fragment to handle the reply.
     */
    private void loadProvinces() {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        SendGoodsProvinceRequest request = new SendGoodsProvinceRequest(this);
        RequestHelper.post(ApiUrls.CITY_LIST_URL, params, request, new SendGoodsProvinceListener(this), new SendGoodsErrorListener(this));
    }

    /**
     * Read only during release, where a non-null value supplies carStyleId.
     */
    private CarModels carModel;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, so earlier selections stay in
        // place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 7) {
                LocationInfo locationInfo = (LocationInfo) data.getExtras().getSerializable("location_info");
                // A missing location_info extra ends with a toast and leaves the earlier start
                // address and coordinates unchanged.
                if (locationInfo == null) {
                    AppBaseActivity.showToast("获取地址信息有误！");
                    return;
                }
                startAddressText = locationInfo.getAddress();
                startLatitude = locationInfo.getLatitude();
                startLongitude = locationInfo.getLongitude();
                // Addresses longer than 12 characters are split across two views. For example, a
                // 20-character address puts characters 0–11 in the address view and 12–19 in the
                // detail view; an address of 12 characters or fewer clears the detail view.
                if (startAddressText.length() <= 12) {
                    startAddressView.setText(startAddressText);
                    startDetailView.setText("");
                } else {
                    startAddressView.setText(startAddressText.substring(0, 12));
                    startDetailView.setText(startAddressText.substring(12));
                }
            } else if (requestCode == 8) {
                LocationInfo locationInfo = (LocationInfo) data.getExtras().getSerializable("location_info");
                if (locationInfo == null) {
                    AppBaseActivity.showToast("获取地址信息有误！");
                    return;
                }
                endAddressText = locationInfo.getAddress();
                endLatitude = locationInfo.getLatitude();
                endLongitude = locationInfo.getLongitude();
                // Same 12-character split as the start address, applied to the destination views.
                if (endAddressText.length() <= 12) {
                    endAddressView.setText(endAddressText);
                    endDetailView.setText("");
                } else {
                    endAddressView.setText(endAddressText.substring(0, 12));
                    endDetailView.setText(endAddressText.substring(12));
                }
            } else if (requestCode == 20001) {
                if (selectingTarget == 1) {
                    // The id is stored before the zero check, so a rejected pick sets startAreaId
                    // to 0, and release then asks for a departure again.
                    startAreaId = data.getIntExtra("mAddressId", 0);
                    startCity = data.getStringExtra("mAddress");
                    if (startAreaId == 0) {
                        AppBaseActivity.showToast("出发地城市选取有误，请重新选择！");
                        return;
                    }
                    // Only a valid departure pick is saved, and commit writes it synchronously;
                    // destination picks are never saved to preferences.
                    SharedPreferences.Editor editor = addressPrefs.edit();
                    editor.putLong("startId", startAreaId);
                    editor.putString("startA", startCity);
                    editor.commit();
                    startLocationView.setText(startCity);
                }
                if (selectingTarget == 2) {
                    // As with the departure, a 0 id is stored before the check and blocks release
                    // until a new pick.
                    endAreaId = data.getIntExtra("mAddressId", 0);
                    endCity = data.getStringExtra("mAddress");
                    if (endAreaId == 0) {
                        AppBaseActivity.showToast("目的地城市选取有误，请重新选择！");
                        return;
                    }
                    endLocationView.setText(endCity);
                }
            } else if (requestCode == 41) {//选取车长车型
                // Reads the extras "car_lenght", "car_style" and "car_style_id"; a missing style
                // id defaults to 0 and is rejected below.
                carLength = data.getStringExtra("car_lenght");
                carStyle = data.getStringExtra("car_style");
                carStyleId = data.getIntExtra("car_style_id", 0);

                // Branches are tested in order and the first match wins. An unlimited length shows
                // "车长不限" and stores "0"; an unlimited style (name "不限", id 12) keeps the length
                // and shows an unlimited style; otherwise length "4.2" with style "厢式" shows
                // "4.2米厢式".
                if (TextUtils.isEmpty(carLength)) {
                    AppBaseActivity.showToast("车长选取有误，请重新选择！");
                } else if (carStyleId == 0) {
                    AppBaseActivity.showToast("车型选取有误，请重新选择！");
                } else if (carLength.equals("不限")) {
                    carLengthView.setText("车长不限/车型" + carStyle);
                    carLength = "0";
                } else if (carStyle.equals("不限") && carStyleId == 12) {
                    carLengthView.setText("车长" + carLength + "米/车型不限");
                } else if (carLength.equals("不限") && carStyle.equals("不限") && carStyleId == 12) {
                    carLengthView.setText("车长不限/车型不限");
                    carLength = "0";
                } else {
                    carLengthView.setText(carLength + "米" + carStyle);
                }
            }
        }
    }
}
