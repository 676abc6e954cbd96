/*
 * Lets the logged-in driver edit their vehicle details and routes. The fields start from the
 * cached user. The length, type and year pickers report back through listener objects built with
 * this fragment. Submitting first shows a confirmation dialog whose positive button goes to a
 * DriverRegistConfirmListener. Adding a route opens ConfigRouteActivity with request code 6, and
 * its return triggers fetchUserInfo to reload the driver's routes.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ConfigRouteActivity;
import com.alvotia.view.MyListView;
import com.alvotia.widget.CustomDialog;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import picker.CarLengthWheelDialog;
import picker.CarModelWheelDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 司机注册 信息
 */
public class DriverRegistInfoFragment extends AppBaseFragment implements View.OnClickListener {

    EditText plateNumEdit;
    TextView carLengthText;
    EditText carLoadEdit;
    TextView carModelsText;
    TextView factoryYearText;

    private TextView addRouteText;
    private TextView submitText;

    View routeConfigLayout;
    MyListView routeList;

    private final static int MAX_ROUTE_COUNT = 5;

    /**
     * The cached logged-in user, loaded in initViews; its id is used when the routes are reloaded.
     */
    User user;

    List<Route> routes = null;

    CarModels selectedModel;
    String factoryYear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_regist_info;
    }

    @Override
    protected void initViews(View back) {
        // Every field is prefilled from the cached user, so the form opens showing the stored
        // values.
        user = UserCache.loadItems().getUser();

        plateNumEdit = (EditText) back.findViewById(R.id.et_plate_num);
        plateNumEdit.setText(user.getPlate_number());
        carLengthText = (TextView) back.findViewById(R.id.tv_car_length);
        carLengthText.setText(user.getLength());
        carLengthText.setOnClickListener(this);
        carLoadEdit = (EditText) back.findViewById(R.id.et_car_load);
        carLoadEdit.setText(user.getWeight());
        carModelsText = (TextView) back.findViewById(R.id.tv_car_models);
        // The user's style indexes models_style_without_limit, the same array that toCarModels
        // turns into picker items.
        carModelsText.setText(getResources().getStringArray(R.array.models_style_without_limit)[user.getStyle()]);
        carModelsText.setOnClickListener(this);
        factoryYearText = (TextView) back.findViewById(R.id.tv_factory_year);
        factoryYearText.setText(user.getYear());
        factoryYearText.setOnClickListener(this);
        routeList = (MyListView) back.findViewById(R.id.list);
        routeConfigLayout = back.findViewById(R.id.ll_config_route);
        addRouteText = (TextView) back.findViewById(R.id.tv_add_rountline);
        addRouteText.setOnClickListener(this);
        submitText = (TextView) back.findViewById(R.id.tv_submit);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car_length:
                CarLengthWheelDialog<String> lengthWheelDialog = new CarLengthWheelDialog<String>();
                // Offers the models_length values, and the chosen value is handed to a
                // DriverRegistInputListener.
                lengthWheelDialog.build(getActivity(), getActivity().getResources().getStringArray(R.array.models_length), new DriverRegistInputListener(this)).show();
                break;
            case R.id.tv_submit:
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定提交个人资料么？");
                // Only the positive button gets a listener; the negative button is given none.
                builder.setPositiveButton("确定", new DriverRegistConfirmListener(this));
                builder.setNegativeButton("取消", null);
                builder.create().show();
                break;
            case R.id.tv_add_rountline:
                Intent i = new Intent(getActivity(), ConfigRouteActivity.class);
                // Route type 1 matches the type fetchUserInfo sends when it reloads routes, and
                // request code 6 is the code onActivityResult checks.
                i.putExtra("route_type", 1);
                startActivityForResult(i, 6);
                break;
            case R.id.tv_car_models:
                CarModels[] models = toCarModels(getActivity().getResources().getStringArray(R.array.models_style_without_limit));
                CarModelWheelDialog<CarModels> dog = new CarModelWheelDialog<>();
                dog.build(getActivity(), models, new DriverRegistCarModelListener(this)).show();
                break;
            case R.id.tv_factory_year:
                Calendar calendar = Calendar.getInstance();
                // Opens at today's date, and the picked date goes to a DriverRegistDateListener.
                DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DriverRegistDateListener(this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
                break;
            default:
                break;
        }
    }

    private CarModels[] toCarModels(String[] array) {
        // Each item's id is its array index, so a chosen model's id is also its style index in the
        // same array; for example, the third entry gets id 2.
        CarModels[] models = new CarModels[array.length];
        for (int i = 0; i < array.length; i++) {
            CarModels models1 = new CarModels();
            models1.setId(i);
            models1.setName(array[i]);
            models[i] = models1;
        }
        return models;
    }

    /**
     * 提交用户信息
     */
    final void submitUserInfo(final String plateNum, final String length, final String load, final int models, final String year) {
        showLoadingRes(R.string.dialog_request_msg);

        // The success listener receives every submitted value together with this fragment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plateNum);
        params.put("length", length);
        // An empty load leaves weight out of the request instead of sending an empty value.
        if (!load.equals("")) {
            params.put("weight", load);
        }
        params.put("style", models);
        params.put("year", year);

        DriverRegistUploadCallback rspType = new DriverRegistUploadCallback(this);
        DriverRegistUploadListener listener = new DriverRegistUploadListener(this, plateNum, length, load, models, year);
        RequestHelper.request(ApiUrls.UPDATE_INFO_URL, params, rspType, listener, new DriverRegistUploadErrorListener(this));
    }

    /**
     * 获取司机线路
     */
    final void fetchUserInfo() {
        // Requests the cached user's type-1 routes from GOODS_LINE_LIST_URL rather than profile
        // data.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("user_id", user.getUser_id());

        DriverRouteListCallback listResponseType = new DriverRouteListCallback(this);
        DriverRouteListListener listener = new DriverRouteListListener(this);
        RequestHelper.request(ApiUrls.GOODS_LINE_LIST_URL, params, listResponseType, listener, new DriverRegistRequestErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the routes for request code 6 whatever the result code is, so the list is
        // fetched again even when the route screen was cancelled.
        if (requestCode == 6) {
            fetchUserInfo();
        }
    }

}
