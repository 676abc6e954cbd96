/*
 * Lets the user edit an existing goods listing and send the changes back to the server. The
 * listing arrives as a ShipperTrade under "shipper_trade" in the hosting activity's intent, and
 * its values fill both the fields and the form. Clicks open child activities for the area, map
 * address and car length/style. onActivityResult writes their results back into the fields and
 * views. On release the form is read back from the views, checked and confirmed in a dialog, and
 * submitGoodsSource posts the full record with the trade's id to UPDATE_GOODS_URL.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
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
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.CustomDialog.CustomDialogBuilder;
import com.alvotia.widget.InfoDialog.InfoDialogBuilder;
import app.cache.ProvinceCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.RequestHelper;

import java.util.HashMap;

public class EditGoodsSourceFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Starts as the trade's car_style and is replaced by the "car_style_id" extra from
     * CarStyleSelectActivity; a returned 0 is rejected there as an invalid choice.
     */
    int carStyleId;
    private CarModels carModels;
    private String carModelsName;
    private String carLength;
    /**
     * The coordinate fields start from the trade's map_j/map_w values (j is longitude, w is
     * latitude, per initViews16) and are replaced when a POI result comes back for code 7 or 8.
     */
    double endLatitude;
    TextView startDetailView;
    TextView endDetailView;
    private CheckBox saveCheckBox;
    private TextView releaseView;
    private ImageView endLocationIcon;
    private ImageView startLocationIcon;
    TextView startAddressView;
    private TextView startLocationView;
    private TextView endLocationView;
    TextView endAddressView;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private CheckBox agreeCheckBox;
    private TextView protocolView;
    private ClearEditText goodsWeightInput;
    private ClearEditText goodsVolumeInput;
    private ClearEditText goodsTypeInput;
    private ClearEditText earnestMoneyInput;
    private EditText remarkInput;
    private TextView carLengthView;
    String startAddress;
    String endAddress;
    private String startCityName;
    private String endCityName;
    /**
     * Set to 1 (start) or 2 (end) before launching SelectAreaActivity. Both launches share request
     * code 20001, so this is the only way onActivityResult knows which end the chosen area belongs
     * to.
     */
    private int selectTarget;
    private ShipperTrade shipperTrade;
    private String carStyle;
    private TextView earnestInfoView;
    private ImageView detailAddrToggle;
    /**
     * Starts false. Each click on need_detail_addr flips it, and the detail-address layout is
     * shown only while it is true.
     */
    private boolean detailAddrChecked = false;
    private LinearLayout detailAddrLayout;
    String carLengthText;
    String goodsWeight;
    String goodsVolume;
    String goodsType;
    String earnestMoney;
    String remarkText;
    /**
     * Area ids for origin and destination; 0 means none chosen and blocks release.
     */
    long goodsStartId;
    long goodsEndId;
    double startLongitude;
    double startLatitude;
    double endLongitude;
    /**
     * Starts at 0 and is set to 1 at release when the save checkbox is checked.
     */
    int saveFlag = 0;

    /**
     * Filled from the cached province data. If the cache is absent or maps to null or an empty
     * array, loadCityList fetches the list from the network.
     */
    Province[] provinces;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_goods_source;
    }

    @Override
    protected void initViews(View view) {
        // The trade is read from the activity's intent, not from fragment arguments. Without it
        // the fragment toasts and finishes, and returns before initViews16 so no view field is
        // bound.
        this.shipperTrade = (ShipperTrade) getActivity().getIntent().getSerializableExtra("shipper_trade");
        if (this.shipperTrade == null) {
            AppBaseActivity.showToast("货源信息有误！");
            finishWithoutResult();
            return;
        }

        initViews16(view);
        if (ProvinceCache.loadItems().getCachedData() != null) {
            this.provinces = DeviceInfo.mapToProvinces(ProvinceCache.loadItems().getCachedData());
            if (this.provinces == null || this.provinces.length <= 0) {
                loadCityList();
            }
        } else {
            loadCityList();
        }
    }

    /**
     * Copies the trade into the fields first, because the car-style label needs carStyle before
     * the views are filled.
     */
    private void initViews16(View view) {
        this.goodsStartId = this.shipperTrade.getGoods_start_id();
        this.goodsEndId = this.shipperTrade.getGoods_end_id();
        this.startAddress = this.shipperTrade.getStart_address();
        this.startLongitude = this.shipperTrade.getStart_map_j();
        this.startLatitude = this.shipperTrade.getStart_map_w();
        this.endAddress = this.shipperTrade.getEnd_address();
        this.endLongitude = this.shipperTrade.getEnd_map_j();
        this.endLatitude = this.shipperTrade.getEnd_map_w();
        this.carStyleId = this.shipperTrade.getCar_style();
        this.carLength = this.shipperTrade.getCar_length();
        // The trade's car_style is used directly as an index into models_style_without_limit, so
        // it must lie within that array's bounds or this line throws.
        this.carStyle = getResources().getStringArray(R.array.models_style_without_limit)[this.shipperTrade.getCar_style()];

        this.startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
        this.startLocationView.setText(this.shipperTrade.getGoods_start());
        this.startLocationView.setOnClickListener(this);
        this.endLocationView = (TextView) view.findViewById(R.id.tv_end_location);
        this.endLocationView.setText(this.shipperTrade.getGoods_end());
        this.endLocationView.setOnClickListener(this);
        this.startAddressView = (TextView) view.findViewById(R.id.tv_start_address);
        this.startAddressView.setOnClickListener(this);
        this.startLocationIcon = (ImageView) view.findViewById(R.id.iv_start_location);
        this.startLocationIcon.setOnClickListener(this);
        this.endLocationIcon = (ImageView) view.findViewById(R.id.iv_end_location);
        this.endLocationIcon.setOnClickListener(this);
        this.startDetailView = (TextView) view.findViewById(R.id.tv_start_location_detail_address);
        this.endAddressView = (TextView) view.findViewById(R.id.tv_end_address);
        this.endAddressView.setOnClickListener(this);
        this.endDetailView = (TextView) view.findViewById(R.id.tv_end_location_detail_address);
        this.startAddress = this.shipperTrade.getStart_address();
        // Addresses are split across two views: the first 12 characters go in the address view and
        // the remainder in the detail view. For example, a 20-character address shows 12 and 8;
        // one of 12 characters or fewer shows whole, with the detail cleared. Release reads the
        // two views back separately as address and detail.
        if (this.startAddress.length() <= 12) {
            this.startAddressView.setText(this.startAddress);
            this.startDetailView.setText("");
        } else {
            this.startAddressView.setText(this.startAddress.substring(0, 12));
            this.startDetailView.setText(this.startAddress.substring(12));
        }
        this.endAddress = this.shipperTrade.getEnd_address();
        if (this.endAddress.length() <= 12) {
            this.endAddressView.setText(this.endAddress);
            this.endDetailView.setText("");
        } else {
            this.endAddressView.setText(this.endAddress.substring(0, 12));
            this.endDetailView.setText(this.endAddress.substring(12));
        }

        this.carLengthView = (TextView) view.findViewById(R.id.tv_car_length);
        // The label is the length, then "米", then the style name; for example, carLength "9.6"
        // gives "9.6米" followed by the style.
        this.carLengthView.setText(this.carLength + "米" + this.carStyle);
        this.carLengthView.setOnClickListener(this);

        this.goodsWeightInput = (ClearEditText) view.findViewById(R.id.et_goods_weight);
        this.goodsWeightInput.setText(this.shipperTrade.getGoods_weight());
        this.goodsVolumeInput = (ClearEditText) view.findViewById(R.id.et_goods_volumn);
        this.goodsVolumeInput.setText(this.shipperTrade.getGoods_volume());
        this.goodsTypeInput = (ClearEditText) view.findViewById(R.id.et_goods_type);
        this.goodsTypeInput.setText(this.shipperTrade.getGoods_style());
        this.earnestMoneyInput = (ClearEditText) view.findViewById(R.id.et_earnest_money);
        this.earnestMoneyInput.setText(this.shipperTrade.getDeposit());
        this.remarkInput = (EditText) view.findViewById(R.id.et_mark);
        this.remarkInput.setText(this.shipperTrade.getRemark());
        this.agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_agree_protocal);
        this.protocolView = (TextView) view.findViewById(R.id.tv_protocol_register);
        this.protocolView.setOnClickListener(this);
        this.releaseView = (TextView) view.findViewById(R.id.tv_release);
        this.releaseView.setOnClickListener(this);
        // pressListener comes from the base fragment and gives the release button its touch
        // feedback.
        this.releaseView.setOnTouchListener(this.pressListener);
        this.earnestInfoView = (TextView) view.findViewById(R.id.tv_info);
        this.earnestInfoView.setOnClickListener(this);
        this.detailAddrLayout = (LinearLayout) view.findViewById(R.id.ll_detail_addr);
        this.detailAddrToggle = (ImageView) view.findViewById(R.id.need_detail_addr);
        this.detailAddrToggle.setOnClickListener(this);
        this.saveCheckBox = (CheckBox) view.findViewById(R.id.cb_save);
    }

    /**
     * Shows the loading dialog, then maps every argument onto the server's parameter names. "id"
     * comes from the current trade, so the request updates that record rather than creating a new
     * one. The *_map_j keys take longitudes and the *_map_w keys take latitudes.
     */
    final void submitGoodsSource(long startAreaId, long endAreaId, String startAddr, double startLng, double startLat, String startDetail, String endAddr, double endLng, double endLat, String endDetail, String carLengthValue, String weight, String volume, int carStyleValue, String goodsStyle, String deposit, String remark, int isCollect) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", this.shipperTrade.getId());
        hashMap.put("goods_start", startAreaId);
        hashMap.put("goods_end", endAreaId);
        hashMap.put("start_address", startAddr);
        hashMap.put("start_map_j", startLng);
        hashMap.put("start_map_w", startLat);
        hashMap.put("start_address_detail", startDetail);
        hashMap.put("end_address", endAddr);
        hashMap.put("end_map_j", endLng);
        hashMap.put("end_map_w", endLat);
        hashMap.put("end_address_detail", endDetail);
        hashMap.put("car_length", carLengthValue);
        hashMap.put("goods_weight", weight);
        hashMap.put("goods_volume", volume);
        hashMap.put("car_style", carStyleValue);
        hashMap.put("deposit", deposit);
        hashMap.put("remark", remark);
        hashMap.put("goods_style", goodsStyle);
        hashMap.put("is_collect", isCollect);
        GoodsSourcePublishCallback goodsSourcePublishCallback = new GoodsSourcePublishCallback(this);
        // The outcome is handled by the three helper objects passed here, each holding a reference
        // to this fragment.
        RequestHelper.request(ApiUrls.UPDATE_GOODS_URL, hashMap, goodsSourcePublishCallback, new GoodsSourcePublishListener(this), new GoodsSourceProvinceErrorListener(this));
    }

    @Override
    public void onClick(View view) {
        // Request codes 7, 8, 20001 and 41 must match the branches in onActivityResult.
        if (view.getId() == R.id.tv_start_location) {
            this.selectTarget = 1;
            startActivityForResult(new Intent(getActivity(), SelectAreaActivity.class), 20001);
        } else if (view.getId() == R.id.tv_end_location) {
            this.selectTarget = 2;
            startActivityForResult(new Intent(getActivity(), SelectAreaActivity.class), 20001);
        } else if (view.getId() == R.id.tv_start_address) {
            startActivityForResult(new Intent(getActivity(), PoiSearchActivity.class), 7);
        } else if (view.getId() == R.id.tv_end_address) {
            startActivityForResult(new Intent(getActivity(), PoiSearchActivity.class), 8);
        } else if (view.getId() == R.id.tv_car_length) {
            startActivityForResult(new Intent(getActivity(), CarStyleSelectActivity.class), 41);
        } else if (view.getId() == R.id.tv_car_models) {
            // The car models view has no action of its own.
        } else if (view.getId() == R.id.tv_release) {
            // Release reads the current view texts rather than the fields, so what is on screen is
            // what gets sent. startAddress and endAddress are overwritten with only the first part
            // of the split address; the remainder travels as the separate detail strings.
            this.startAddress = this.startAddressView.getText().toString();
            String startDetail = this.startDetailView.getText().toString();
            this.endAddress = this.endAddressView.getText().toString();
            String endDetail = this.endDetailView.getText().toString();
            this.carLengthText = this.carLengthView.getText().toString();
            this.goodsWeight = this.goodsWeightInput.getText().toString();
            this.goodsVolume = this.goodsVolumeInput.getText().toString();
            this.goodsType = this.goodsTypeInput.getText().toString();
            this.earnestMoney = this.earnestMoneyInput.getText().toString();
            this.remarkText = this.remarkInput.getText().toString();
            // Checks run in order: origin area, destination area, car-length label, weight. The
            // first failure toasts and stops. Only these four are required; volume, type, deposit
            // and remark may be empty.
            if (this.goodsStartId == 0) {
                AppBaseActivity.showToast("请选择出发地！");
            } else if (this.goodsEndId == 0) {
                AppBaseActivity.showToast("请选择目的地！");
            } else if (TextUtils.isEmpty(this.carLengthText)) {
                AppBaseActivity.showToast("车长不能为空！");
            } else if (TextUtils.isEmpty(this.goodsWeight)) {
                AppBaseActivity.showToast("货物重量不能为空！");
            } else {
                if (this.saveCheckBox.isChecked()) {
                    this.saveFlag = 1;
                }
                CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定发布此条货物信息吗？");
                // The detail strings are locals, so they are handed to the confirm listener
                // directly.
                builder.setPositiveButton("确定", new ConfirmPublishClickListener(this, startDetail, endDetail));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } else if (view.getId() == R.id.iv_start_location) {
            CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为发货地址？");
            builder.setPositiveButton("确定", new UseCurrentLocationClickListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (view.getId() == R.id.iv_end_location) {
            CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("定位当前位置作为收货地址？");
            builder.setPositiveButton("确定", new UseCurrentLocationSecondClickListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (view.getId() == R.id.tv_protocol_register) {
            Intent intent = new Intent(getActivity(), ProtocolActivity.class);
            intent.putExtra("protocol", 2);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_info) {
            InfoDialogBuilder infoDialogBuilder = new InfoDialogBuilder(getActivity());
            infoDialogBuilder.setTitle("定金说明");
            infoDialogBuilder.setMessage(R.string.earnest_info);
            infoDialogBuilder.setPositiveButton("知道了", new DismissClickListener2(this));
            infoDialogBuilder.create().show();
        } else if (view.getId() == R.id.need_detail_addr) {
            // The flag is flipped first, then both the icon and the layout's visibility follow its
            // new value.
            if (this.detailAddrChecked) {
                this.detailAddrChecked = false;
                this.detailAddrToggle.setImageResource(R.mipmap.protocol_unchecked);
            } else {
                this.detailAddrChecked = true;
                this.detailAddrToggle.setImageResource(R.mipmap.protocol_checked);
            }
            if (this.detailAddrChecked) {
                this.detailAddrLayout.setVisibility(View.VISIBLE);
            } else {
                this.detailAddrLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends an empty parameter map to CITY_LIST_URL with a loading dialog shown; the three helper
     * objects receive the outcome.
     */
    private void loadCityList() {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap hashMap = new HashMap<>();
        GoodsSourceProvinceCallback goodsSourceProvinceCallback = new GoodsSourceProvinceCallback(this);
        RequestHelper.request(ApiUrls.CITY_LIST_URL, hashMap, goodsSourceProvinceCallback, new GoodsSourceProvinceListener(this), new GoodsSourcePublishErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so cancelled or data-less returns are ignored. getExtras() is
        // then assumed non-null for codes 7 and 8.
        if (resultCode == -1 && intent != null) {
            if (requestCode == 7) {
                LocationInfo locationInfo = (LocationInfo) intent.getExtras().getSerializable("location_info");
                if (locationInfo == null) {
                    AppBaseActivity.showToast("获取地址信息有误！");
                } else {
                    this.startAddress = locationInfo.getAddress();
                    this.startLatitude = locationInfo.getLatitude();
                    this.startLongitude = locationInfo.getLongitude();
                    if (this.startAddress.length() <= 12) {
                        this.startAddressView.setText(this.startAddress);
                        this.startDetailView.setText("");
                    } else {
                        this.startAddressView.setText(this.startAddress.substring(0, 12));
                        this.startDetailView.setText(this.startAddress.substring(12));
                    }
                }
            } else if (requestCode == 8) {
                LocationInfo locationInfo2 = (LocationInfo) intent.getExtras().getSerializable("location_info");
                if (locationInfo2 == null) {
                    AppBaseActivity.showToast("获取地址信息有误！");
                } else {
                    this.endAddress = locationInfo2.getAddress();
                    this.endLatitude = locationInfo2.getLatitude();
                    this.endLongitude = locationInfo2.getLongitude();
                    if (this.endAddress.length() <= 12) {
                        this.endAddressView.setText(this.endAddress);
                        this.endDetailView.setText("");
                    } else {
                        this.endAddressView.setText(this.endAddress.substring(0, 12));
                        this.endDetailView.setText(this.endAddress.substring(12));
                    }
                }
            } else if (requestCode == 20001) {
                if (this.selectTarget == 1) {
                    // The id field is overwritten before the check. A returned 0 therefore leaves
                    // goodsStartId at 0, and release stays blocked until a valid area is picked
                    // again.
                    this.goodsStartId = intent.getIntExtra("mAddressId", 0);
                    this.startCityName = intent.getStringExtra("mAddress");
                    if (this.goodsStartId == 0) {
                        AppBaseActivity.showToast("出发地城市选取有误，请重新选择！");
                        return;
                    }
                    this.startLocationView.setText(this.startCityName);
                }
                if (this.selectTarget == 2) {
                    this.goodsEndId = intent.getIntExtra("mAddressId", 0);
                    this.endCityName = intent.getStringExtra("mAddress");
                    if (this.goodsEndId == 0) {
                        AppBaseActivity.showToast("目的地城市选取有误，请重新选择！");
                        return;
                    }
                    this.endLocationView.setText(this.endCityName);
                }
            } else if (requestCode == 41) {
                // The extra keys must match the sender exactly as written. The fields are
                // overwritten before validation, so a rejected result still replaces them while
                // the label keeps its old text.
                this.carLength = intent.getStringExtra("car_lenght");
                this.carStyle = intent.getStringExtra("car_style");
                this.carStyleId = intent.getIntExtra("car_style_id", 0);
                if (TextUtils.isEmpty(this.carLength)) {
                    AppBaseActivity.showToast("车长选取有误，请重新选择！");
                } else if (this.carStyleId == 0) {
                    AppBaseActivity.showToast("车型选取有误，请重新选择！");
                } else {
                    this.carLengthView.setText(this.carLength + "米" + this.carStyle);
                }
            }
        }
    }
}
