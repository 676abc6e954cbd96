/*
 * Builds a role-dependent distribution page: an auto-scrolling image banner and three tiles whose
 * icons, labels and click targets differ for drivers and shippers. The cached current user decides
 * the title, labels and destinations, and a shipper's access to the first tile is gated on auth
 * status. The fragment also turns the application's stored location into a city id. It either
 * matches the location's city name against cached provinces, fetching provinces when the cache is
 * empty, or reverse geocodes the coordinates through RegeocodeListener. That id becomes the start
 * city when a shipper opens the car search.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import app.cache.ProvinceCache;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.RequestHelper;
import location.LocationHelper;
import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.DistributionRouteActivity;
import com.alvotia.suso56.ui.FindCarActivity;
import com.alvotia.suso56.ui.GoodsSourceActivity;
import com.alvotia.suso56.ui.ReleaseCarSourceActivity;
import com.alvotia.suso56.ui.SendManagerActivity;
import com.alvotia.suso56.ui.adapter.BannerPagerAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.widget.bannerview.CircleFlowIndicator;
import com.alvotia.widget.bannerview.ViewFlow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributionFragment extends AppBaseFragment implements View.OnClickListener {
    private TopBar topBar;
    private ViewFlow viewFlow;
    private CircleFlowIndicator flowIndicator;
    private LinearLayout peihuoLayout;
    private LinearLayout releaseCarSourceLayout;
    private LinearLayout findGoodsLayout;
    private ImageView areaOneIcon;
    private TextView areaOneText;
    private ImageView areaTwoIcon;
    private TextView areaTwoText;
    private ImageView areaThreeIcon;
    private TextView areaThreeText;
    private LocationInfo locationInfo;
    /**
     * City id matched from the current location; it stays 0 until a match is found and is sent as
     * goods_start to FindCarActivity.
     */
    private long cityId;
    private User user;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution;
    }

    /**
     * The order matters: loadLocation must run before loadProvinces, because resolving the city
     * reads locationInfo.
     */
    @Override
    protected void initViews(View view) {
        bindViews(view);
        setupBanner();
        loadLocation();
        loadProvinces();
    }

    private void bindViews(View view) {
        // The user may be null, in which case no title or tile label is set and the layout
        // defaults remain.
        user = (User) UserCache.loadItems().loadCurrent();

        topBar = (TopBar) view.findViewById(R.id.topBar);

        if (user != null && user.isShipper()) {
            topBar.setTitle(R.string.nav_shipper_distribution_text);
        } else if (user != null && user.isDriver()) {
            topBar.setTitle(R.string.nav_driver_distribution_text);
        }

        viewFlow = (ViewFlow) view.findViewById(R.id.view_flow);
        flowIndicator = (CircleFlowIndicator) view.findViewById(R.id.circle_flow_indicator);

        peihuoLayout = (LinearLayout) view.findViewById(R.id.ll_peihuo);
        peihuoLayout.setOnClickListener(this);
        releaseCarSourceLayout = (LinearLayout) view.findViewById(R.id.ll_release_car_source);
        releaseCarSourceLayout.setOnClickListener(this);
        findGoodsLayout = (LinearLayout) view.findViewById(R.id.ll_find_goods);
        findGoodsLayout.setOnClickListener(this);

        areaOneIcon = (ImageView) view.findViewById(R.id.iv_area_one);
        areaOneText = (TextView) view.findViewById(R.id.tv_area_one);
        areaTwoIcon = (ImageView) view.findViewById(R.id.iv_area_two);
        areaTwoText = (TextView) view.findViewById(R.id.tv_area_two);
        areaThreeIcon = (ImageView) view.findViewById(R.id.iv_area_three);
        areaThreeText = (TextView) view.findViewById(R.id.tv_area_three);

        // Each role gets its own icon and label for the same three tiles, matching the different
        // screens onClick opens for that role.
        if (user != null && user.isDriver()) {
            areaOneIcon.setImageResource(R.mipmap.key_distribution);
            areaOneText.setText("一键配货");
            areaTwoIcon.setImageResource(R.mipmap.release_car_source1);
            areaTwoText.setText("发布车源");
            areaThreeIcon.setImageResource(R.mipmap.accurate_find_goods);
            areaThreeText.setText("精准找货");
        } else if (user != null && user.isShipper()) {
            areaOneIcon.setImageResource(R.mipmap.fast_send_goods);
            areaOneText.setText("快速发货");
            areaTwoIcon.setImageResource(R.mipmap.release_car_source);
            areaTwoText.setText("货源市场");
            areaThreeIcon.setImageResource(R.mipmap.find_car);
            areaThreeText.setText("精准找车");
        }
    }

    /**
     * Two local banner images, shown in this order.
     */
    private List<Integer> buildBannerImages() {
        List<Integer> list = new ArrayList<Integer>();
        list.add(R.mipmap.banner_one_detail);
        list.add(R.mipmap.banner_detail);
        return list;
    }

    private void setupBanner() {
        List<Integer> banners = buildBannerImages();
        BannerPagerAdapter adapter = new BannerPagerAdapter(getActivity(), banners);
        viewFlow.setAdapter(adapter.setInfinite(false));
        // The side buffer equals the banner count, 2 here, and once startAutoFlow runs the banner
        // advances every 4500 ms.
        viewFlow.setmSideBuffer(banners.size());
        viewFlow.setFlowIndicator(flowIndicator);
        viewFlow.setTimeSpan(4500L);
        // Start far from position 0 so the banner can scroll in both directions
        viewFlow.setSelection(banners.size() * 1000);
        viewFlow.startAutoFlow();
    }

    /**
     * Each tile first checks whether the user is a driver or a shipper; a user who is neither gets
     * no action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_peihuo) {
            if (user.isDriver()) {
                Intent intent1 = new Intent(getActivity(), DistributionRouteActivity.class);
                startActivity(intent1);
            } else if (user.isShipper()) {
                // The user is reloaded from the cache so the auth status checked is the latest
                // cached one, not the one read at bind time. Statuses 0, 1 and 3 each show a toast
                // and stop; any other value opens SendManagerActivity.
                user = (User) UserCache.loadItems().loadCurrent();
                if (user.getAuth_status() == 0) {
                    AppBaseActivity.showToastRes(R.string.never_identity);
                } else if (user.getAuth_status() == 1) {
                    AppBaseActivity.showToastRes(R.string.now_identity);
                } else if (user.getAuth_status() == 3) {
                    AppBaseActivity.showToastRes(R.string.fail_identity);
                } else {
                    Intent intent1 = new Intent(getActivity(), SendManagerActivity.class);
                    startActivity(intent1);
                }
            }
        } else if (v.getId() == R.id.ll_release_car_source) {
            if (user.isDriver()) {
                Intent intent = new Intent(getActivity(), ReleaseCarSourceActivity.class);
                startActivity(intent);
            } else if (user.isShipper()) {
                Intent intent = new Intent(getActivity(), GoodsSourceActivity.class);
                // Passes goods_end as a long 0, the same value the driver's goods search passes
                // below.
                intent.putExtra("goods_end", 0L);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_find_goods) {
            if (user.isDriver()) {
                Intent intent = new Intent(getActivity(), GoodsSourceActivity.class);
                intent.putExtra("goods_end", 0L);
                startActivity(intent);
            } else if (user.isShipper()) {
                Intent intent = new Intent(getActivity(), FindCarActivity.class);
                // A shipper's car search starts from the matched city id, which is 0 if no city
                // was matched.
                intent.putExtra("goods_start", cityId);
                intent.putExtra("goods_end", 0L);
                startActivity(intent);
            }
        }
    }

    /**
     * Reverse geocodes the stored coordinates, with latitude first as LatLonPoint expects. The
     * provinces array is handed to RegeocodeListener along with this fragment.
     */
    private void locateCityId(final Province[] provinces) {
        LatLonPoint pt = new LatLonPoint(locationInfo.getLatitude(), locationInfo.getLongitude());
        LocationHelper aglocation = LocationHelper.getInstance(getActivity());
        aglocation.regeocode(pt, new RegeocodeListener(this, provinces));
    }

    /**
     * Records the first city in each province whose name is a substring of cityName. Because break
     * leaves only the inner loop, a match in a later province overwrites an earlier one. Example:
     * cityName "Xiamen City" matches a city named "Xiamen". With no match, cityId keeps its
     * previous value.
     */
    final void matchCityId(Province[] provinces, String cityName) {
        for (int i = 0; i < provinces.length; i++) {
            City[] cityArray = provinces[i].getChild();
            for (int j = 0; j < cityArray.length; j++) {
                if (cityName.contains(cityArray[j].getCity_name())) {
                    cityId = cityArray[j].getCity_id();
                    break;
                }
            }
        }
    }

    /**
     * An empty city name on the stored location means the coordinates must be reverse geocoded
     * first; otherwise the name is matched directly.
     */
    void resolveCity(Province[] provinces) {
        if (TextUtils.isEmpty(locationInfo.getCity())) {
            locateCityId(provinces);
        } else {
            matchCityId(provinces, locationInfo.getCity());
        }
    }

    /**
     * A null or empty province cache sends a network request; only a non-empty cache resolves the
     * city right away.
     */
    private void loadProvinces() {
        Map<String, Province> mProvinces = ProvinceCache.loadItems().getItems();
        if (mProvinces == null || mProvinces.size() == 0) {
            requestProvinces();
        } else {
            Province[] provinces = DeviceInfo.mapToProvinces(mProvinces);
            resolveCity(provinces);
        }
    }

    private void requestProvinces() {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> map = new HashMap<String, Object>();
        DistributionProvinceListener request = new DistributionProvinceListener(this);
        // Here ProvinceCallback2 is passed as the request object, and the object named request is
        // passed as the response listener.
        RequestHelper.request(ApiUrls.CITY_LIST_URL, map, new ProvinceCallback2(this), request, new DistributionProvinceErrorListener(this));
    }

    private void loadLocation() {
        // Takes the location held by the application; resolveCity reads it, so it must be set
        // before loadProvinces resolves a city.
        locationInfo = CustomApplication.getInstance().getLocation();
    }
}
