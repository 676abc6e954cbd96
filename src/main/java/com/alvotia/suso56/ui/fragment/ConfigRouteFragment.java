/*
 * Lets the user pick a departure area and a destination area, then add a new route or edit an
 * existing one. A Route passed in the "route" extra switches the screen into edit mode, which
 * changes the title, the button text and the prefilled area labels; "route_type" (default 1) is
 * sent with every save. Area picks come back from SelectAreaActivity through onActivityResult, and
 * selectedLocation tells which side a result belongs to. The config button only opens a
 * confirmation dialog, while saveNewRoute and updateRoute build the requests. The province list
 * comes from ProvinceCache, or is fetched when the cache yields nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.cache.ProvinceCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.ui.SelectAreaActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;

import java.util.HashMap;

public class ConfigRouteFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Joins province, city and area names with the 一 character; for example, names A, B and C give
     * "A一B一C".
     */
    private static final String REGION_FORMAT = "%s一%s一%s";
    Province[] provinces;
    Route route;
    /**
     * 出发地行政区域代码
     */
    long startAreaId;
    /**
     * 目的地行政区域代码
     */
    long finishAreaId;
    private TopBar topBar;
    private TextView startLocationView;
    private TextView finishLocationView;
    /**
     * 1 while the departure is being picked, 2 while the destination is being picked. Both picks
     * share request code 20001, so this field alone decides where a result goes.
     */
    private int selectedLocation;
    private TextView configButton;
    private int routeType;
    private String startAddress;
    private String finishAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_config_common_route;
    }

    @Override
    protected void initViews(View convertView) {
        if (getActivity().getIntent().hasExtra("route")) {
            route = (Route) getActivity().getIntent().getSerializableExtra("route");
        }
        this.routeType = getActivity().getIntent().getIntExtra("route_type", 1);
        bindViews(convertView);
        // A null cached list and an empty mapped array both fall through to a network load; a
        // non-empty array is kept in provinces and nothing is requested.
        if (ProvinceCache.loadItems().getItems() != null) {
            provinces = DeviceInfo.mapToProvinces(ProvinceCache.loadItems().getItems());
            if (provinces != null && provinces.length > 0) {
            } else {
                loadProvinces();
            }
        } else {
            loadProvinces();
        }
    }

    private void bindViews(View convertView) {
        topBar = (TopBar) convertView.findViewById(R.id.topBar);
        // Everything here depends on whether route is non-null, so initViews must read the extra
        // before calling this.
        topBar.setTitle(route != null ? R.string.edit_common_route : R.string.add_common_route);
        startLocationView = (TextView) convertView.findViewById(R.id.tv_start_location);
        // In edit mode the label is built from the route's start province, city and area; in add
        // mode it stays empty until an area is picked.
        startLocationView.setText(route != null ? String.format(REGION_FORMAT, route.getGoods_start().getProvince().getRegion_name(), route.getGoods_start().getCity().getRegion_name(),
                route.getGoods_start().getArea().getRegion_name()) : "");
        startLocationView.setOnClickListener(this);
        finishLocationView = (TextView) convertView.findViewById(R.id.tv_finish_location);
        finishLocationView.setText(route != null ? String.format(REGION_FORMAT, route.getGoods_end().getProvince().getRegion_name(), route.getGoods_end().getCity().getRegion_name(),
                route.getGoods_end().getArea().getRegion_name()) : "");
        finishLocationView.setOnClickListener(this);
        configButton = (TextView) convertView.findViewById(R.id.tv_config);
        configButton.setOnClickListener(this);
        configButton.setOnTouchListener(pressListener);
        configButton.setText(route != null ? R.string.save_route : R.string.add_route);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_location) {
            selectedLocation = 1;
            Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
            startActivityForResult(intent, 20001);
        } else if (v.getId() == R.id.tv_finish_location) {
            selectedLocation = 2;
            Intent intent = new Intent(getActivity(), SelectAreaActivity.class);
            startActivityForResult(intent, 20001);
        } else if (v.getId() == R.id.tv_config) {
            // Both branches build the same kind of dialog and differ only in the message (add or
            // modify) and the listener object; cancelling does nothing.
            if (route == null) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定添加此路线吗？");
                RouteDialogConfirmListener ok = new RouteDialogConfirmListener(this);
                builder.setPositiveButton("确定", ok);
                builder.setNegativeButton("取消", null);
                builder.create().show();
            } else {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确定修改此路线吗？");
                RouteDialogDefaultListener ok = new RouteDialogDefaultListener(this);
                builder.setPositiveButton("确定", ok);
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }
    }

    private void loadProvinces() {
        showLoadingRes(R.string.dialog_request_msg);
        // The province request carries no parameters.
        HashMap<String, Object> params = new HashMap<String, Object>();

        RouteProvinceCallback handler = new RouteProvinceCallback(this);
        RouteProvinceListener listener = new RouteProvinceListener(this);
        RouteProvinceErrorListener errorLisetner = new RouteProvinceErrorListener(this);
        ApiClient.request(ApiUrls.CITY_LIST_URL, params, handler, listener, errorLisetner);
    }

    final void saveNewRoute(long startAreaId, long finishAreaId) {
        // Zero ids are rejected before the loading indicator is shown, so no request is made and
        // no indicator is left showing.
        if (startAreaId == 0 || finishAreaId == 0) {
            AppBaseActivity.showToast("路线编号不能为0！");
            return;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("goods_start", startAreaId);
        params.put("goods_end", finishAreaId);
        // goods_start and goods_end are the area codes, and type is the route_type extra read in
        // initViews.
        params.put("type", this.routeType);

        RouteSaveCallback handler = new RouteSaveCallback(this);
        RouteSubmitListener listener = new RouteSubmitListener(this);
        RouteSubmitErrorListener errorLisetner = new RouteSubmitErrorListener(this);
        ApiClient.request(ApiUrls.ADD_GOODS_LINE_URL, params, handler, listener, errorLisetner);
    }

    final void updateRoute(long startAreaId, long finishAreaId) {
        // Editing needs the original route for its id; without it the request is refused with a
        // toast.
        if (this.route == null) {
            AppBaseActivity.showToast("路线信息错误！");
            return;
        }
        if (startAreaId == 0 || finishAreaId == 0) {
            AppBaseActivity.showToast("路线编号不能为0！");
            return;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends the same fields as saveNewRoute plus the existing route id, to the edit endpoint.
        params.put("id", route.getId());
        params.put("goods_start", startAreaId);
        params.put("goods_end", finishAreaId);
        params.put("type", this.routeType);

        RouteSubmitCallback handler = new RouteSubmitCallback(this);
        RouteSaveListener listener = new RouteSaveListener(this);
        RouteSaveErrorListener errorLisetner = new RouteSaveErrorListener(this);
        ApiClient.request(ApiUrls.EDIT_GOODS_LINE_URL, params, handler, listener, errorLisetner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 20001) {
                if (selectedLocation == 1) {
                    // The picker returns an int id, and 0 is what a missing extra gives. A zero
                    // still overwrites the stored id, so a later save with it is refused by the
                    // zero check.
                    startAreaId = data.getIntExtra("mAddressId", 0);
                    startAddress = data.getStringExtra("mAddress");
                    if (startAreaId == 0) {
                        AppBaseActivity.showToast("出发地城市选取有误，请重新选择！");
                        // Returning here keeps the old label text even though the stored id is
                        // already 0.
                        return;
                    }
                    startLocationView.setText(startAddress);
                }
                if (selectedLocation == 2) {
                    finishAreaId = data.getIntExtra("mAddressId", 0);
                    finishAddress = data.getStringExtra("mAddress");
                    if (finishAreaId == 0) {
                        AppBaseActivity.showToast("目的地城市选取有误，请重新选择！");
                    } else {
                        finishLocationView.setText(finishAddress);
                    }
                }
            }
        }
    }
}
