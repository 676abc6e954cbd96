/*
 * Form for publishing a vehicle's availability on a route. Vehicle details are shown from the
 * cached User, and the start and destination cities are picked in SelectAreaActivity. The release
 * tap sends the two area ids and a free-text remark to ADD_CAR_URL. On setup it also requests
 * GOODS_LINE_LIST_URL with type 1, and it fetches the province list from CITY_LIST_URL only when
 * ProvinceCache yields nothing usable. Both location fields launch the picker with request code
 * 20001, so pickTarget records which one did, and onActivityResult uses it to choose the id and
 * view to fill.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.ProvinceCache;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.suso56.ui.SelectAreaActivity;

import java.util.HashMap;

public class ReleaseCarSourceFragment extends AppBaseFragment implements View.OnClickListener {
    private static final String FORMAT = "%s一%s一%s";

    TextView startLocationView;
    TextView finishLocationView;
    private TextView plateNumView;
    private TextView lengthView;
    private TextView loadView;
    private TextView modelsView;
    private TextView yearView;
    private EditText markEdit;
    private CheckBox agreeBox;
    private TextView protocolView;
    private TextView releaseView;
    private User user;
    /**
     * Area ids taken from the picker result; they stay 0 until a pick has been made.
     */
    long startAreaId;
    long finishAreaId;
    /**
     * Package-visible; filled from ProvinceCache in initViews when the cache has items.
     */
    Province[] provinces;

    /**
     * 1 for the start field, 2 for the destination; set just before SelectAreaActivity is
     * launched.
     */
    private int pickTarget;
    private String startAddress;
    private String finishAddress;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_car_source;
    }

    @Override
    protected void initViews(View rootView) {
        // A user must already be cached, because findViews reads its fields straight away.
        user = UserCache.loadItems().getValue();
        findViews(rootView);
        loadCarModels();
        // Falls back to the network when the cache has no items, or when its items map to a null
        // or empty array; for example, a cache that maps to 0 provinces still triggers
        // loadProvinceList.
        if (ProvinceCache.loadItems().getItems() != null) {
            provinces = DeviceInfo.mapToProvinces(ProvinceCache.loadItems().getItems());
            if (provinces == null || provinces.length <= 0) loadProvinceList();
        } else {
            loadProvinceList();
        }
    }

    private void findViews(View rootView) {
        startLocationView = (TextView) rootView.findViewById(R.id.tv_start_location);
        startLocationView.setOnClickListener(this);
        finishLocationView = (TextView) rootView.findViewById(R.id.tv_finish_location);
        finishLocationView.setOnClickListener(this);
        plateNumView = (TextView) rootView.findViewById(R.id.tv_plate_num);
        plateNumView.setText(user.getPlate_number());
        lengthView = (TextView) rootView.findViewById(R.id.tv_car_length);
        lengthView.setText(user.getLength());
        loadView = (TextView) rootView.findViewById(R.id.tv_car_load);
        loadView.setText(user.getWeight());
        modelsView = (TextView) rootView.findViewById(R.id.tv_car_models);


        // user.getStyle() is used directly as an index into models_style_without_limit, so it must
        // lie within that array's bounds.
        modelsView.setText(getResources().getStringArray(R.array.models_style_without_limit)[user.getStyle()]);

        yearView = (TextView) rootView.findViewById(R.id.tv_factory_year);
        yearView.setText(user.getYear());
        markEdit = (EditText) rootView.findViewById(R.id.et_mark);

        agreeBox = (CheckBox) rootView.findViewById(R.id.cb_agree_protocal);
        protocolView = (TextView) rootView.findViewById(R.id.tv_protocol_register);
        protocolView.setOnClickListener(this);

        releaseView = (TextView) rootView.findViewById(R.id.tv_release);
        releaseView.setOnTouchListener(pressListener);
        releaseView.setOnClickListener(this);
    }

    private void releaseCarSource(long startAreaId, long finishAreaId, String remark) {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<>();
        params.put("car_start", startAreaId);
        params.put("car_end", finishAreaId);
        params.put("remark", remark);

        ReleaseCarSourceRequest listener = new ReleaseCarSourceRequest(this);

        // Results return through ReleaseCarSourceListener or ReleaseCarSourceErrorListener, each
        // holding this fragment.
        RequestHelper.request(ApiUrls.ADD_CAR_URL,
                params,
                listener,
                new ReleaseCarSourceListener(this),
                new ReleaseCarSourceErrorListener(this));
    }


    private void loadCarModels() {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> values = new HashMap<>();
        values.put("type", 1);

        RouteRequest listener = new RouteRequest(this);

        RequestHelper.request(ApiUrls.GOODS_LINE_LIST_URL,
                values,
                listener,
                new RouteListener(this),
                new RouteErrorListener(this));
    }

    private void loadProvinceList() {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> values = new HashMap<>();

        ReleaseCarSourceProvinceRequest listener = new ReleaseCarSourceProvinceRequest(this);

        RequestHelper.request(ApiUrls.CITY_LIST_URL,
                values,
                listener,
                new ReleaseCarSourceProvinceListener(this),
                new ReleaseCarSourceProvinceErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_release) {
            // Validation reads the displayed location text rather than the area ids. Order: start,
            // destination, agreement checkbox.
            if (TextUtils.isEmpty(startLocationView.getText().toString())) {
                AppBaseActivity.showToast("请选择出发地");
                return;
            }
            if (TextUtils.isEmpty(finishLocationView.getText().toString())) {
                AppBaseActivity.showToast("请选择目的地");
                return;
            }
            if (!agreeBox.isChecked()) {
                AppBaseActivity.showToast("您还未同意运输协议");
                return;
            }
            // The remark may be empty and is sent as it is.
            String mark = markEdit.getText().toString();
            releaseCarSource(startAreaId, finishAreaId , mark);
        } else if (v.getId() == R.id.tv_start_location) {
            pickTarget =1;
            // Both pickers share request code 20001; only pickTarget tells their results apart.
            startActivityForResult(new Intent(getActivity(), SelectAreaActivity.class), 20001);
        } else if ((v.getId() == R.id.tv_finish_location)) {
            pickTarget =2;
            startActivityForResult(new Intent(getActivity(), SelectAreaActivity.class), 20001);
        } else if (v.getId() == R.id.tv_protocol_register) {
            Intent intent = new Intent(getActivity(), ProtocolActivity.class);
            intent.putExtra("protocol", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or a null result Intent leave every field unchanged.
        if (resultCode == AppBaseActivity.RESULT_OK && data != null) {

            if (requestCode == 20001) {
                if (pickTarget==1){
                    // getIntExtra returns an int that widens to long, and a missing extra gives 0,
                    // which triggers the error toast instead of updating the view.
                    startAreaId = data.getIntExtra("mAddressId", 0);
                    startAddress = data.getStringExtra("mAddress");
                    if (startAreaId == 0) {
                        AppBaseActivity.showToast("出发地城市选取有误，请重新选择！");
                        return;
                    }
                    startLocationView.setText(startAddress);

                }
                // These are separate ifs, but pickTarget holds a single value, so at most one
                // branch runs.
                if (pickTarget==2){
                    finishAreaId = data.getIntExtra("mAddressId", 0);
                    finishAddress = data.getStringExtra("mAddress");
                    if (finishAreaId == 0) {
                        AppBaseActivity.showToast("目的地城市选取有误，请重新选择！");
                        return;
                    }else{
                        finishLocationView.setText(finishAddress);

                    }
                }
            }
        }
    }

}
