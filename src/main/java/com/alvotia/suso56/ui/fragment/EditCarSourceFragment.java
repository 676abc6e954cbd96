/*
 * Edits an existing car-source listing passed as the driver_trade intent extra and republishes it.
 * initViews stops with a toast when that extra is missing. Otherwise bindViews shows the trade's
 * route, vehicle fields and remark, and the province list is taken from ProvinceCache or, when the
 * cache gives none, fetched from CITY_LIST_URL. The start and destination labels open province
 * pickers. Once the protocol box is ticked, the release label sends the trade id, both route ids
 * and the remark to UPDATE_CAR_URL.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.DriverTrade;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.ui.ProtocolActivity;

import java.util.HashMap;

import app.cache.ProvinceCache;
import app.net.RequestHelper;
import picker.PickerDialogBuilder;
import app.common.ApiUrls;
import app.common.DeviceInfo;

/**
 * 编辑车源界面
 */
public class EditCarSourceFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Joins province, city and area with the 一 character, so P, C and A become "P一C一A".
     */
    private static final String locationFormat = "%s一%s一%s";//省一市一区
    TextView startLocationView;
    TextView finishLocationView;
    private TextView plateNumView;
    private TextView carLengthView;
    private TextView carLoadView;
    private TextView carModelsView;
    private TextView factoryYearView;
    private EditText remarkEdit;
    private CheckBox agreeCheckBox;
    private TextView protocolRegisterView;//协议
    private TextView releaseView;
    /**
     * These start at the trade's stored route ids; submitCarSource sends them as car_start and
     * car_end with whatever values they hold when release is tapped.
     */
    long startCarId;
    long finishCarId;

    private DriverTrade driverTrade;
    /**
     * Built from ProvinceCache in initViews and left null if the cache has no items; the pickers
     * receive whatever this field holds at tap time.
     */
    Province[] provinces;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_car_source;
    }

    @Override
    protected void initViews(View view) {
        driverTrade = (DriverTrade) getActivity().getIntent().getSerializableExtra("driver_trade");
        if (driverTrade == null){
            AppBaseActivity.showToast("车源信息有误！");
            // No return is needed because binding and province loading sit in the else branch, so
            // nothing is bound for a missing trade.
            finishWithoutResult();
        }else {
            bindViews(view);
            // Two cases go to the network: the cache has no item list, or its items map to a null
            // or empty array. Example: a cached but empty list gives length 0 and triggers
            // loadProvinces.
            if (ProvinceCache.loadItems().getItems() != null){
                provinces = DeviceInfo.mapToProvinces(ProvinceCache.loadItems().getItems());
                if (provinces == null || provinces.length <=0){
                    loadProvinces();
                }
            }else {
                loadProvinces();
            }
        }

    }

    private void bindViews(View view) {
        startCarId = driverTrade.getCar_start_id();
        finishCarId = driverTrade.getCar_end_id();
        startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
        startLocationView.setText(String.format(locationFormat, driverTrade.getCar_start_province(), driverTrade.getCar_start_city(), driverTrade.getCar_start_area()));
        startLocationView.setOnClickListener(this);
        finishLocationView = (TextView) view.findViewById(R.id.tv_finish_location);
        finishLocationView.setText(String.format(locationFormat, driverTrade.getCar_end_province(), driverTrade.getCar_end_city(), driverTrade.getCar_end_area()));
        finishLocationView.setOnClickListener(this);
        plateNumView = (TextView) view.findViewById(R.id.tv_plate_num);
        plateNumView.setText(driverTrade.getPlate_number());
        carLengthView = (TextView) view.findViewById(R.id.tv_car_length);
        carLengthView.setText(driverTrade.getLength());
        carLoadView = (TextView) view.findViewById(R.id.tv_car_load);
        carLoadView.setText(driverTrade.getWeight());
        carModelsView = (TextView) view.findViewById(R.id.tv_car_models);
        // style indexes the models_style_without_limit array directly, so it must lie within that
        // array's bounds or the lookup throws.
        carModelsView.setText(getResources().getStringArray(R.array.models_style_without_limit)[driverTrade.getStyle()]);
        factoryYearView = (TextView) view.findViewById(R.id.tv_factory_year);
        factoryYearView.setText(driverTrade.getYear());
        remarkEdit = (EditText) view.findViewById(R.id.et_mark);
        remarkEdit.setText(driverTrade.getRemark());
        agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_agree_protocal);
        protocolRegisterView = (TextView) view.findViewById(R.id.tv_protocol_register);
        protocolRegisterView.setOnClickListener(this);
        releaseView = (TextView) view.findViewById(R.id.tv_release);
        releaseView.setOnTouchListener(pressListener);
        releaseView.setOnClickListener(this);
    }
    //加载全国省份
    private void loadProvinces() {
        // Sends an empty parameter map; closing the dialog shown here is left to the listener
        // objects, which also receive this fragment.
        showLoadingRes(R.string.dialog_request_msg);
        final HashMap<String,Object> params = new HashMap<String, Object>();

        final ProvinceLoadCallback callback = new ProvinceLoadCallback(this);
        final ProvinceLoadListener listener = new ProvinceLoadListener(this);
        final ProvinceLoadErrorListener errorListener = new ProvinceLoadErrorListener(this);
        RequestHelper.request(ApiUrls.CITY_LIST_URL, params, callback, listener, errorListener);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_release){
            String remark = remarkEdit.getText().toString();
            // The agreement box is checked before anything is sent, and when it is unticked only a
            // toast appears. The remark is read either way and may be empty.
            if (!agreeCheckBox.isChecked()){
                AppBaseActivity.showToast("您尚未同意运输协议");
            }else {
                submitCarSource(driverTrade.getId(),startCarId,finishCarId,remark);
            }

        }else if (view.getId() == R.id.tv_start_location){

            // Both pickers get the same province array and differ only in the listener that
            // receives the choice.
            new PickerDialogBuilder<Province>().create(getActivity(),provinces,new CarSourceAreaPickListener(this)).show();
        }else if (view.getId() == R.id.tv_finish_location){
            new PickerDialogBuilder<Province>().create(getActivity(),provinces,new CarSourceDestPickListener(this)).show();
        }else if (view.getId() == R.id.tv_protocol_register){
            Intent intent = new Intent(getActivity(),ProtocolActivity.class);
            intent.putExtra("protocol",2);
            startActivity(intent);
        }
    }
    //修改车源信息，重新发布车源
    private void submitCarSource(long id,long startId,long endId,String remark) {
        showLoadingRes(R.string.dialog_request_msg);
        final HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("id",id);
        params.put("car_start",startId);
        params.put("car_end",endId);
        params.put("remark",remark);

        final RepublishCallback callback = new RepublishCallback(this);
        final RepublishResponseListener listener = new RepublishResponseListener(this);
        final RepublishErrorListener errorListener = new RepublishErrorListener(this);
        RequestHelper.request(ApiUrls.UPDATE_CAR_URL, params, callback, listener, errorListener);
    }
}
