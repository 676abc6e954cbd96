/*
 * Paged car list from the my-cars endpoint, with a region tab and a car-type tab. initViews builds
 * the type tab from the models_style_without_limit array. It builds the region tab from the cached
 * province map when that map has entries; otherwise it requests the city list first. It then reads
 * the app's location, inflates the notice strip and loads page 1. loadCars sends the package
 * fields page, styleId and goodsEnd on every call, and onRefreshRequested and hideLoadingFooter
 * both reload from page 1.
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

import app.cache.ProvinceCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.ApiClient;
import com.alvotia.application.CustomApplication;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarBean;
import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.model.CarStyle;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.ui.adapter.CollectCarsAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.view.expandtableview.ExpandTabView;
import com.alvotia.view.expandtableview.ViewDouble;
import com.alvotia.view.expandtableview.ViewMulti;
import com.alvotia.view.expandtableview.ViewSingle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class CollectCarsFragment extends BasePullToRefreshListFragment {

    private TopBar topBar;
    TextView emptyView;

    ExpandTabView tabView;
    ArrayList<String> tabNames;

    ViewMulti multiTabView;
    private ViewSingle singleTab;

    // 用于存放所有的 View
    private ArrayList<View> tabViews2 = new ArrayList<View>();
    private ArrayList<String> tabTitles = new ArrayList<String>();

    private LinearLayout noticeLayout;
    LinearLayout noticeContainer;
    private ViewFlipper noticeFlipper;
    private View deleteNoticeView;

    ArrayList<CarNear> nearCars;
    CollectCarsAdapter carAdapter;
    /**
     * Sent as "goods_end" with each car request; 0 until something sets it.
     */
    long goodsEnd;
    private Timer refreshTimer;
    private long lastRefreshTime;
    int page;//页面页数
    int styleId;//车架类型

    List<CarStyle> carStyles;

    private LocationInfo location;
    private int pendingCount;
    private ViewDouble doubleTabView;

    @Override
    protected BaseAdapter createAdapter(ViewGroup container) {
        return createAdapter((ListView) container);
    }

    @Override
    protected void onContainerReady(ViewGroup container) {
        onListContainerReady((ListView) container);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_cars;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        topBar = (TopBar) rootView.findViewById(R.id.topBar);
        topBar.setTopbarListener(new CollectCarsTopBarListener(this));

        emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);

        tabView = (ExpandTabView) rootView.findViewById(R.id.tabView);

        // 读车架类型
        singleTab = new ViewSingle(this.getActivity(),
                loadCarStyles(this.getActivity()));
        // Selections in the type tab are handled by AreaSelectListener.
        singleTab.setOnSelectListener(new AreaSelectListener(this));

        // A null or empty province cache triggers a city-list request, and the region tab is not
        // built here. Otherwise the region tab is built from the cache and both tabs are attached.
        Map items = ProvinceCache.loadItems().getItems();
        if (items == null) {
            loadNearCars();
        } else {
            items = ProvinceCache.loadItems().getItems();
            if (items.size() == 0) {
                loadNearCars();
            } else {
                multiTabView = new ViewMulti(getActivity(),
                        Arrays.asList(DeviceInfo.mapToProvinces(items)));
                multiTabView.setOnSelectListener(new RegionSelectListener(
                        this));
                // initTabs must run after multiTabView exists, because it adds that view first.
                initTabs();
            }
        }

        initLocation();

        initNotice(rootView);
        // The initial load forces page 1.
        loadCars(true);

    }

    /**
     * Pairs the region and type views with the titles array in that order. Each call appends to
     * tabViews2 again.
     */
    final void initTabs() {
        tabViews2.add(multiTabView);
        tabViews2.add(singleTab);

        ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0, j = this.getResources().getStringArray(
                R.array.car_my_tabview_title).length; i < j; i++) {
            titles.add(this.getResources().getStringArray(
                    R.array.car_my_tabview_title)[i]);
        }
        tabView.setTabs(titles, tabViews2);
    }

    /**
     * Each array entry becomes a CarStyle whose id is its index, so id 0 is the first entry; the
     * list is also kept in carStyles.
     */
    private List<CarStyle> loadCarStyles(Context context) {
        carStyles = new ArrayList<CarStyle>();
        for (int i = 0, j = context.getResources().getStringArray(
                R.array.models_style_without_limit).length; i < j; i++) {

            CarStyle carStyle = new CarStyle();
            carStyle.setId(i);
            carStyle.setName(context.getResources().getStringArray(
                    R.array.models_style_without_limit)[i]);
            carStyles.add(carStyle);
        }
        return carStyles;
    }

    private List<CarBean> buildCarBeans(Context context) {
        List<CarBean> results = new ArrayList<CarBean>();
        CarBean titleBean = new CarBean();
        List<CarStyle> provs = new ArrayList<CarStyle>();
        CarBean car1 = new CarBean();
        car1.setId(2);
        car1.setName("车型");
        provs.clear();
        for (int i = 0, j = context.getResources().getStringArray(
                R.array.models_style_without_limit).length; i < j; i++) {
            CarStyle car = new CarStyle();
            car.setId(i);
            car.setName(context.getResources().getStringArray(
                    R.array.models_style_without_limit)[i]);
            provs.add(car);
        }
        car1.setCarStyles(provs.toArray(new CarStyle[provs.size()]));
        results.add(car1);

        return results;
    }

    /**
     * The notice layout is inflated without a parent and then added to the main_notice frame; its
     * delete icon is handled by HideButtonListener.
     */
    private void initNotice(View root) {
        FrameLayout mainNotice = (FrameLayout) root
                .findViewById(R.id.main_notice);
        noticeLayout = (LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.layout_notice, null);

        noticeContainer = (LinearLayout) noticeLayout
                .findViewById(R.id.homepage_notice_ll);

        noticeFlipper = (ViewFlipper) noticeLayout
                .findViewById(R.id.homepage_notice_vf);
        deleteNoticeView = noticeLayout.findViewById(R.id.iv_delete_notice);
        deleteNoticeView.setOnClickListener(new HideButtonListener(this));

        mainNotice.addView(noticeLayout);
    }

    /**
     * The adapter is created once, but a new CarNearSelectListener is set on every call.
     */
    protected CollectCarsAdapter createAdapter(ListView list) {
        if (carAdapter == null) {
            carAdapter = new CollectCarsAdapter(this.getActivity());
        }
        carAdapter.setListener(new CarNearSelectListener(this));
        return carAdapter;
    }

    /**
     * excludingId is not used; every call reloads from page 1.
     */
    void onRefreshRequested(long excludingId) {
        loadCars(true);
    }

    private void loadNearCars() {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> mValues = new HashMap<String, Object>();
        ProvinceCallback callback = new ProvinceCallback(this);
        ApiClient.request(ApiUrls.CITY_LIST_URL, mValues,
                callback, new ProvinceListener(this), new ProvinceErrorListener(
                        this));

    }

    /**
     * forceReload resets page to 1; otherwise page advances before the request, for example from 3
     * to 4.
     */
    void loadCars(boolean forceReload) {

        if (forceReload) {
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> mValues = new HashMap<String, Object>();
        mValues.put("page", page);
        mValues.put("style", styleId);
        mValues.put("goods_end", goodsEnd);

        CarsNearbyCallback callback = new CarsNearbyCallback(
                this);
        // forceReload is passed on to CarsNearbyListener together with this fragment.
        ApiClient.request(ApiUrls.MY_CARS_URL, mValues,
                callback, new CarsNearbyListener(this, forceReload),
                new CarsErrorListener(this));
    }

    /**
     * Hiding the loading footer also starts a full reload from page 1.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        loadCars(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        return true;
    }

    @Override
    protected void onListContainerReady(ListView list) {
        super.onListContainerReady(list);
        // Row taps go to CarItemClickListener.
        list.setOnItemClickListener(new CarItemClickListener(this));
    }

    private void initLocation() {
        // The location is read once, when the view is built.
        LocationInfo loc = CustomApplication.getInstance().getLocation();
        location = loc;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Collapses any open tab drop-down whenever visibility changes, in either direction.
        tabView.collapse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer if one is set and drops the reference.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
}
