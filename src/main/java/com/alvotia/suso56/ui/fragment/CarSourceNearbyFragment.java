/*
 * Shows a paged list of nearby cars from the near car list endpoint, sending the location stored
 * in the application plus distance, style and area filters. initViews builds the distance, style
 * and province tabs, reads the location, adds the notice banner and loads page 1, in that order.
 * When the province cache is empty, the city list is requested instead of building the tabs.
 * Listeners and callbacks are separate classes handed this fragment. Package-visible fields such
 * as distance, style, goodsEnd and page hold the values loadData sends.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarBean;
import com.alvotia.suso56.model.CarStyle;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.ui.adapter.CarNearAdapter;
import com.alvotia.view.expandtableview.ExpandTabView;
import com.alvotia.view.expandtableview.ViewDouble;
import com.alvotia.view.expandtableview.ViewMulti;
import com.alvotia.view.expandtableview.ViewSingle;
import app.cache.ProvinceCache;
import app.common.DeviceInfo;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 货源-找车-附近
 */
public class CarSourceNearbyFragment extends BasePullToRefreshListFragment {
    /**
     * Set by requestLocation, which initViews runs before loadData, because loadData reads its
     * longitude and latitude.
     */
    private LocationInfo location;
    TextView emptyView;
    List<CarStyle> styleList;
    CarNearAdapter adapter4;
    private ViewDouble doubleView;
    private ViewSingle<String> distanceView;
    private ViewSingle<CarStyle> styleView;
    /**
     * Distance labels kept by buildDistanceList as well as returned to the distance picker.
     */
    ArrayList<String> distanceNames;
    int page;
    /**
     * distance starts null and goodsEnd 0; loadData sends both as they are, together with length,
     * style and weight.
     */
    String distance;
    long goodsEnd;
    private String length;
    int style;
    private int weight;
    ExpandTabView tabView;
    private ArrayList<View> tabViews = new ArrayList<View>();
    ViewMulti multiView;
    private Timer noticeTimer;
    private ArrayList<String> noticeTexts = new ArrayList<String>();
    LinearLayout noticeContainer;
    private LinearLayout noticeView;
    private ViewFlipper noticeFlipper;
    private View closeNoticeButton;
    private int noticeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_source_nearby;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected BaseAdapter createAdapter(ViewGroup container) {
        return getCarAdapter((ListView) container);
    }

    @Override
    protected void onContainerReady(ViewGroup container) {
        onListContainerReady((ListView) container);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        initView(view);
        // requestLocation must run before loadData, which dereferences location.
        requestLocation();
        initNotice(view);
        loadData(true);

    }

    private void initView(View view) {
        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        tabView = (ExpandTabView) view.findViewById(R.id.tabView);

        distanceView = new ViewSingle<String>(getActivity(), buildDistanceList());
        distanceView.setOnSelectListener(new CarSourceNearbyDistanceListener(this));

        styleView = new ViewSingle<CarStyle>(getActivity(), buildStyleList(getActivity()));
        styleView.setOnSelectListener(new CarSourceNearbyCategoryListener(this));

        // Province tabs are built only when the cache holds at least one province. Otherwise
        // setupTabs is not called here and the city list is requested.
        if (ProvinceCache.loadItems().getItems() != null) {
            Map<String, Province> provinces = ProvinceCache.loadItems().getItems();

            if (provinces.size() != 0) {

                multiView = new ViewMulti(getActivity(), Arrays.asList(DeviceInfo.mapToProvinces(provinces)));
                multiView.setOnSelectListener(new CarSourceNearbyAreaListener(this));
                setupTabs();

            } else {
                requestCarList();
            }
        } else {
            requestCarList();
        }

    }

    /**
     * Six labels in display order, the first meaning "no limit" and the rest 20 to 100 km in steps
     * of 20.
     */
    private List<String> buildDistanceList() {
        distanceNames = new ArrayList<String>();
        distanceNames.add("不限");
        distanceNames.add("20km");
        distanceNames.add("40km");
        distanceNames.add("60km");
        distanceNames.add("80km");
        distanceNames.add("100km");
        return distanceNames;
    }

    /**
     * Each style's id is its position in models_style_without_limit: the first entry gets 0. The
     * list is also kept in styleList.
     */
    private List<CarStyle> buildStyleList(Context context) {
        styleList = new ArrayList<CarStyle>();
        for (int i = 0; i < context.getResources().getStringArray(R.array.models_style_without_limit).length; i++) {
            CarStyle carStyle = new CarStyle();
            carStyle.setId(i);
            carStyle.setName(context.getResources().getStringArray(R.array.models_style_without_limit)[i]);
            styleList.add(carStyle);
        }
        return styleList;
    }

    /**
     * Builds a single group with id 2 holding the same style options as buildStyleList.
     */
    private List<CarBean> buildCarBeanList(Context context) {
        List<CarBean> carBeans = new ArrayList<CarBean>();
        CarBean bean = new CarBean();
        List<CarStyle> carStyleList = new ArrayList<CarStyle>();

        CarBean carStyle = new CarBean();
        carStyle.setId(2);
        carStyle.setName("车型");
        carStyleList.clear();
        for (int i = 0; i < context.getResources().getStringArray(R.array.models_style_without_limit).length; i++) {
            CarStyle carStyle2 = new CarStyle();
            carStyle2.setId(i);
            carStyle2.setName(context.getResources().getStringArray(R.array.models_style_without_limit)[i]);
            carStyleList.add(carStyle2);
        }

        carStyle.setCarStyles(carStyleList.toArray(new CarStyle[carStyleList.size()]));
        carBeans.add(carStyle);

        return carBeans;
    }

    /**
     * Views are added as distance, style, area, matching the order of the
     * car_source_nearby_tabview_title strings read below.
     */
    final void setupTabs() {
        tabViews.add(distanceView);
        tabViews.add(styleView); // 车型
        tabViews.add(multiView);
        ArrayList<String> mTextArray = new ArrayList<String>();
        int len = getResources().getStringArray(R.array.car_source_nearby_tabview_title).length;
        for (int i = 0; i < len; i++) {
            mTextArray.add(getResources().getStringArray(R.array.car_source_nearby_tabview_title)[i]);
        }

        tabView.setTabs(mTextArray, tabViews);
    }

    private void initNotice(View view) {
        FrameLayout parent = (FrameLayout) view.findViewById(R.id.main_notice);
        noticeView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_notice, null);
        noticeContainer = (LinearLayout) noticeView.findViewById(R.id.homepage_notice_ll);
        noticeFlipper = (ViewFlipper) noticeView.findViewById(R.id.homepage_notice_vf);
        closeNoticeButton = noticeView.findViewById(R.id.iv_delete_notice);
        // The close button's listener receives this fragment. The banner is attached to the
        // main_notice frame after inflation.
        closeNoticeButton.setOnClickListener(new CarSourceNearbyHideBannerListener(this));
        parent.addView(noticeView);
    }

    /**
     * Creates the adapter only once, so later calls return the same instance.
     */
    protected CarNearAdapter getCarAdapter(ListView listView) {
        if (adapter4 == null) {
            adapter4 = new CarNearAdapter(getActivity());
        }
        return adapter4;
    }

    /**
     * Fetches the city list with no parameters; its callback and listeners receive this fragment.
     */
    private void requestCarList() {
        showLoadingRes(R.string.dialog_request_msg);

        Map<String, Object> params = new HashMap<String, Object>();

        CarSourceNearbyProvinceCallback callback = new CarSourceNearbyProvinceCallback(this);
        ApiClient.request(ApiUrls.CITY_LIST_URL, params, callback, new CarSourceNearbyProvinceResponseListener(this), new CarSourceNearbyProvinceErrorListener(this));
    }

    /**
     * Refresh resets page to 1 and load-more raises it by one, so two load-mores after a refresh
     * send pages 2 and 3.
     */
    void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else
            page++;
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("longitude", location.getLongitude());
        params.put("latitude", location.getLatitude());
        params.put("length", length);
        params.put("style", style);
        params.put("weight", weight);
        params.put("distance", distance);
        params.put("goods_end", goodsEnd);

        CarSourceNearbyCarsCallback callback = new CarSourceNearbyCarsCallback(this);
        // The refresh flag goes to the response listener so it can tell a page-1 result from a
        // following page.
        ApiClient.request(ApiUrls.NEAR_CAR_LIST_URL, params, callback, new CarSourceNearbyListener(this, refresh), new CarSourceNearbyErrorListener(this));
    }

    /**
     * Both footer hooks call super and then start a request: this one reloads page 1 and
     * showLoadingFooter fetches the next page.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        loadData(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        loadData(false);
        return true;
    }

    @Override
    protected void onListContainerReady(ListView listView) {
        super.onListContainerReady(listView);
        listView.setOnItemClickListener(new CarSourceNearbyItemClickListener(this));
    }

    private void requestLocation() {
        CustomApplication instance = CustomApplication.getInstance();
        // Reads the application's current location once; loadData uses whatever this call
        // returned.
        location = instance.getLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Collapses the tab dropdown on every hidden-state change.
        tabView.collapse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the notice timer if one is set, then clears the field so a repeat call skips the
        // cancel.
        if (noticeTimer != null) {
            noticeTimer.cancel();
            noticeTimer = null;
        }
    }
}
