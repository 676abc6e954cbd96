/*
 * Vehicle violation query form. On start it requests the province and city list; once that list is
 * stored in provinces, tapping the area row opens a city wheel. The chosen city code and the
 * plate, engine and frame numbers are checked for emptiness, then passed as extras to
 * ViolationActivity. The province and city fields are package-private so the same-package
 * listeners can set them.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.JuheProvince;
import com.alvotia.suso56.ui.ViolationActivity;
import com.alvotia.widget.ClearEditText;

import app.common.ApiUrls;
import app.net.ApiClient;
import picker.CityWheelDialog;

import java.util.HashMap;

/**
 * 车辆违章查询
 */
public class LllegalQueryFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Joins two values with a hyphen; for example, "A" and "B" give "A-B".
     */
    static final String LOCATION_FORMAT = "%s-%s";
    TextView startLocationView;//所在地

    private ClearEditText plateNumInput;
    private ClearEditText engineNoInput;
    private ClearEditText classNoInput;
    private TextView queryButton;
    private View areaLayout;
    /**
     * Null until the province request succeeds; before then the area dialog will not open.
     */
    JuheProvince[] provinces;
    /**
     * Empty until a city is chosen, and onClick refuses to query while it is empty.
     */
    String cityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lllegal_query;
    }

    @Override
    protected void initViews(View root) {
        setupViews(root);
        requestProvinces();
    }

    private void setupViews(View root) {
        areaLayout = root.findViewById(R.id.ll_area);
        areaLayout.setOnClickListener(this);
        startLocationView = (TextView) root.findViewById(R.id.tv_start_location);
        plateNumInput = (ClearEditText) root.findViewById(R.id.et_plate_num);
        engineNoInput = (ClearEditText) root.findViewById(R.id.et_engine_no);
        classNoInput = (ClearEditText) root.findViewById(R.id.et_class_no);
        queryButton = (TextView) root.findViewById(R.id.tv_query);
        queryButton.setOnTouchListener(pressListener);
        queryButton.setOnClickListener(this);
    }

    private void requestProvinces() {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();

        PlateSuccessListener listener = new PlateSuccessListener(this);

        ApiClient.request(ApiUrls.JUHE_CAR_CITY_URL, params, listener, new PlateResultCallback(this), new PlateErrorListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_area) {
            // Tapping before the province list arrives does nothing.
            if (provinces != null) {
                CityWheelDialog<JuheProvince> juheCityWheelDialog = new CityWheelDialog<JuheProvince>();
                juheCityWheelDialog.createDialog(getActivity(), provinces, new ProvinceSelectListener(this)).show();
            }
        } else if (view.getId() == R.id.tv_query) {
            String plateNum = plateNumInput.getText().toString();
            String engineNo = engineNoInput.getText().toString();
            String classNo = classNoInput.getText().toString();
            // The city is checked first, then plate, engine and frame numbers; only the first
            // missing value shows a toast.
            if (TextUtils.isEmpty(cityCode)) {
                AppBaseActivity.showToast("请选择所在城市");
            } else if (TextUtils.isEmpty(plateNum)) {
                AppBaseActivity.showToast("请输入车牌号！");
            } else if (TextUtils.isEmpty(engineNo)) {
                AppBaseActivity.showToast("请输入发动机号！");
            } else if (TextUtils.isEmpty(classNo)) {
                AppBaseActivity.showToast("请输入车架号！");
            } else {
                // Values are passed as typed, without trimming.
                Intent intent = new Intent(getActivity(), ViolationActivity.class);
                intent.putExtra("city_code", cityCode);
                intent.putExtra("plate_num", plateNum);
                intent.putExtra("engine_no", engineNo);
                intent.putExtra("class_no", classNo);
                startActivity(intent);
            }
        }
    }
}
