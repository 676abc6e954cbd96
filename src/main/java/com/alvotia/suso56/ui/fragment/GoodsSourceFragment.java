/*
 * Runs the goods hall list: loads the device location, builds the filter tabs, requests the first
 * page of goods and adds a rotating notice banner. Package-private fields hold the filter, sort
 * and paging state, and requestGoods turns that state into request parameters. The separate
 * listener and callback classes receive this fragment, so they can reach that state and call back
 * into methods such as setupTabs, startNoticeTimer, showNextNotice and requestGoods. The
 * pull-to-refresh hooks reload page 1 or fetch the next page. A Timer started by startNoticeTimer
 * rotates the banner every 4 seconds and is cancelled in onDestroy.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.alvotia.suso56.model.Message;
import com.alvotia.suso56.ui.adapter.GoodsSourceAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.view.expandtableview.ExpandTabView;
import com.alvotia.view.expandtableview.SelectListAdapter;
import com.alvotia.view.expandtableview.ViewDouble;
import com.alvotia.view.expandtableview.ViewMulti;
import com.alvotia.view.expandtableview.ViewSingle;

import app.cache.ProvinceCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 货源大厅界面
 */
public class GoodsSourceFragment extends BasePullToRefreshListFragment {
    private SelectListAdapter expandItem;
    private ViewSingle distanceTab;
    /**
     * Province multi-select handled by GoodsSourceOriginSelectListener; it is built only when the
     * province cache holds entries, so it can be null.
     */
    ViewMulti carTypeTab;
    private ViewDouble carSelectTab;
    private ArrayList<View> tabViews = new ArrayList<View>();
    ViewMulti carLoadTab;
    private ArrayList<String> noticeTexts = new ArrayList<String>();
    private Timer noticeTimer;
    private TimerTask noticeTask;
    /**
     * Index into noticeTexts of the banner text now shown; switchNoticeView updates it and wraps
     * it at either end.
     */
    private int noticeIndex;
    private ViewFlipper noticeFlipper;
    private LinearLayout noticeRoot;

    GoodsSourceAdapter goodsAdapter;
    private LocationInfo location;
    private double longitude;
    private double latitude;
    /**
     * One-based page number: requestGoods sets it to 1 on a reset and adds 1 for each load-more.
     */
    int page;
    int sort;
    long goodsStart;
    long goodsEnd;
    /**
     * Filter values sent as car_style, car_length and goods_weight; carLength stays null until a
     * filter sets it, and a null value is still put into the parameter map.
     */
    int carStyle = 0;
    String carLength;// 货车车长
    int goodsWeight;// 货物重量
    /**
     * With no "title" extra, these defaults make the top bar read "全国 -- 全国".
     */
    String fromRegion = "全国";
    String toRegion = "全国";
    private String title;
    TopBar topBar;
    LinearLayout noticeLayout;
    private View closeNoticeButton;
    ExpandTabView tabView;
    TextView emptyView;




    @Override
    protected BaseAdapter createAdapter(ViewGroup list) {
        // The layout's R.id.list must be a ListView, or this cast throws ClassCastException.
        return obtainAdapter((ListView) list);
    }

    @Override
    protected void onContainerReady(ViewGroup list) {
        onListContainerReady((ListView) list);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_source;
    }

    @Override
    protected void initViews(View root) {
        // Order matters: requestGoods sends the coordinates from loadLocation and the goods_start
        // and goods_end values read in initFilterTabs, so both must run first.
        super.initViews(root);
        loadLocation();
        initFilterTabs(root);
        requestGoods(true);
        initNotice(root);
    }

    /**
     * 初始化顶部选择栏
     */
    private void initFilterTabs(View root) {
        // 传入参数
        goodsStart = getActivity().getIntent().getLongExtra("goods_start", 0);
        // Both extras fall back to 0 when the starting intent lacks them.
        goodsEnd = getActivity().getIntent().getLongExtra("goods_end", 0);
        if (getActivity().getIntent().hasExtra("title")) {
            title = getActivity().getIntent().getStringExtra("title");
        }

        topBar= (TopBar) root.findViewById(R.id.topBar);
        emptyView= (TextView) root.findViewById(R.id.tv_empty_view);
        // A non-empty "title" extra replaces the region title.
        if (!TextUtils.isEmpty(title)) {
            topBar.setTitle(title);
        } else {
            topBar.setTitle(fromRegion + " -- " + toRegion);
        }

        // 实例化tab
        tabView = (ExpandTabView) root.findViewById(R.id.tabView);
        // 距离排序数据和适配器
        distanceTab = new ViewSingle<String>(getActivity(), Arrays
                .asList(getActivity().getResources().getStringArray(
                        R.array.distance_order_by)));
        distanceTab
                .setOnSelectListener(new GoodsSourceSortListener(this));

        // 车型筛选数据和适配器
        carSelectTab = new ViewDouble(getActivity(), buildCarBeans(getActivity()));
        carSelectTab.setOnSelectListener(new GoodsSourceFilterListener(this));

        // Province tabs are built only when the cached province map has entries; otherwise the
        // city list is requested and setupTabs is not called from here.
        if (ProvinceCache.loadItems().getItems() != null) {
            Map map = ProvinceCache.loadItems().getItems();
            if (map.size() != 0) {
                // 省份筛选数据和适配器
                carTypeTab = new ViewMulti(getActivity(), Arrays.asList(DeviceInfo.mapToProvinces(map)));
                carTypeTab
                        .setOnSelectListener(new GoodsSourceOriginSelectListener(this));
                // Each province tab gets its own list and its own selection listener, so origin
                // and destination selections stay separate.
                carLoadTab = new ViewMulti(getActivity(), Arrays.asList(DeviceInfo.mapToProvinces(map)));
                carLoadTab
                        .setOnSelectListener(new GoodsSourceDestinationSelectListener(this));
                setupTabs();
            } else {
                loadNotices();
            }
        } else {
            loadNotices();
        }

    }

    // 设置车型数据
    private List<CarBean> buildCarBeans(Context context) {
        // Builds three groups with ids 1 (length), 2 (style) and 3 (load); inside each group,
        // option ids are positions in the string array starting at 0.
        List<CarBean> carBeans = new ArrayList<>();

        CarBean carLength = new CarBean();
        carLength.setId(1);
        carLength.setName("车长");
        // 车长数据
        List<CarStyle> carStyleDatas = new ArrayList<>();
        for (int i = 0; i < context.getResources().getStringArray(R.array.models_length_without_limit).length; i++) {
            CarStyle carStyle = new CarStyle();
            carStyle.setId(i);
            carStyle.setName(context.getResources().getStringArray(R.array.models_length_without_limit)[i]);
            carStyleDatas.add(carStyle);
        }
        carLength.setCarStyles(carStyleDatas.toArray(new CarStyle[carStyleDatas.size()]));
        carBeans.add(carLength);

        CarBean carStyle = new CarBean();
        carStyle.setId(2);
        carStyle.setName("车型");
        // The scratch list is reused; toArray has already copied the earlier options into their
        // own array, so clearing it does not change the previous group.
        carStyleDatas.clear();
        for (int i = 0; i < context.getResources().getStringArray(R.array.models_style_without_limit).length; i++) {
            CarStyle carStyle1 = new CarStyle();
            carStyle1.setId(i);
            carStyle1.setName(context.getResources().getStringArray(R.array.models_style_without_limit)[i]);
            carStyleDatas.add(carStyle1);
        }
        carStyle.setCarStyles(carStyleDatas.toArray(new CarStyle[carStyleDatas.size()]));
        carBeans.add(carStyle);

        CarBean carLoad = new CarBean();
        carLoad.setId(3);
        carLoad.setName("载重");
        carStyleDatas.clear();
        for (int i = 0; i < context.getResources().getStringArray(R.array.car_load).length; i++) {
            CarStyle carStyle1 = new CarStyle();
            carStyle1.setId(i);
            carStyle1.setName(context.getResources().getStringArray(R.array.car_load)[i]);
            carStyleDatas.add(carStyle1);
        }
        carLoad.setCarStyles(carStyleDatas.toArray(new CarStyle[carStyleDatas.size()]));
        carBeans.add(carLoad);

        return carBeans;
    }

    /**
     * 初始化控件
     */
    final void setupTabs() {
        // This order must match the titles in goods_source_tabview_title, since titles and views
        // are handed to setTabs as two lists. carTypeTab and carLoadTab must already be set.
        tabViews.add(distanceTab);
        tabViews.add(carTypeTab);
        tabViews.add(carLoadTab);
        tabViews.add(carSelectTab);


        ArrayList<String> tabTitles = new ArrayList<String>();
        int length = getResources().getStringArray(
                R.array.goods_source_tabview_title).length;
        for (int i = 0; i < length; i++) {
            tabTitles.add(getResources().getStringArray(
                    R.array.goods_source_tabview_title)[i]);
        }

        tabView.setTabs(tabTitles, tabViews);
    }

    /**
     * Shows the banner only for a non-empty list and appends each message's content to noticeTexts
     * without clearing it first. A null list is swapped for an empty one so the loop can run.
     */
    private void showNotices(List<Message> notices) {
        if (notices != null && notices.size() > 0) {
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
            notices = new ArrayList<Message>();
        }

        for (int i = 0, size = notices.size(); i < size; i++) {
            noticeTexts.add(notices.get(i).getContent());
        }
    }

    void startNoticeTimer(List<Message> notices) {
        showNotices(notices);
        noticeTimer = new Timer();
        // First run at delay 0, then every 4000 ms on the Timer's own thread; the task gets both
        // this fragment and the notices list.
        noticeTimer.schedule(new GoodsSourceRefreshTask(this, notices), 0, 4000);
    }


    /**
     * The new view is added before the animations are set and showNext is called, so the flipper
     * moves to the text just added.
     */
    final void showNextNotice() {
        switchNoticeView(noticeIndex, noticeIndex + 1);
        noticeFlipper.setInAnimation(getActivity(), R.anim.push_left_in);
        noticeFlipper.setOutAnimation(getActivity(), R.anim.push_left_out);
        noticeFlipper.showNext();
    }

    private void switchNoticeView(int lastIndex, int newIndex) {
        // 传过来的值可能会出现大于或小于数组个数
        //　最后想要显示的view的index
        View newView = getActivity().getLayoutInflater().inflate(R.layout.notice_item, null);
        TextView tv = (TextView) newView.findViewById(R.id.notice_tv);
        // Wraps the index at both ends; with 3 texts, moving from 2 to 3 gives 0, and moving from
        // 0 to -1 gives 2. noticeTexts must not be empty here.
        if (lastIndex < newIndex && newIndex > noticeTexts.size() - 1) {
            newIndex = 0;
        } else if (lastIndex > newIndex && newIndex < 0) {
            newIndex = noticeTexts.size() - 1;
        }
        tv.setText(noticeTexts.get(newIndex));
        // Removes the oldest child before adding, so the flipper holds at most the previous view
        // and the new one.
        if (noticeFlipper.getChildCount() > 1) {
            noticeFlipper.removeViewAt(0);
        }
        noticeFlipper.addView(newView, noticeFlipper.getChildCount());
        noticeIndex = newIndex;
    }

    private void initNotice(View view) {
        FrameLayout ff_ad = (FrameLayout) view.findViewById(R.id.main_notice);
        // Inflated with no parent, then attached to the main_notice frame.
        noticeRoot = (LinearLayout) getActivity().getLayoutInflater().inflate(
                R.layout.layout_notice, null);
        noticeLayout = (LinearLayout) noticeRoot.findViewById(R.id.homepage_notice_ll);
        noticeFlipper = (ViewFlipper) noticeRoot.findViewById(R.id.homepage_notice_vf);
        closeNoticeButton = noticeRoot.findViewById(R.id.iv_delete_notice);
        closeNoticeButton.setOnClickListener(new GoodsSourceHideBannerListener(this));
        ff_ad.addView(noticeRoot);
    }


    @Override
    protected boolean hideLoadingFooter() {
        // Resets to page 1 after the base behaviour; requestGoods(false) in showLoadingFooter
        // handles the next page.
        super.hideLoadingFooter();
        requestGoods(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        requestGoods(false);
        return true;
    }

    protected GoodsSourceAdapter obtainAdapter(ListView view) {
        // Created on the first call and then reused, so list rebuilds keep the same adapter and
        // its data.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsSourceAdapter(getActivity());
        }

        return goodsAdapter;
    }

    @Override
    protected void onListContainerReady(ListView view) {
        super.onListContainerReady(view);
        view.setOnItemClickListener(new GoodsItemClickListener(this));
    }

    /**
     * Requests the city list with no parameters; the two listener classes take this fragment for
     * the response.
     */
    private void loadNotices() {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<>();

        GoodsSourceCityCallback listener = new GoodsSourceCityCallback(this);

        ApiClient.request(ApiUrls.CITY_LIST_URL, params, listener, new GoodsSourceCityListener(this), new GoodsSourceErrorListener(this));
    }

    /**
     * With reset, page becomes 1; without it, a list on page 1 asks for page 2.
     */
    void requestGoods(boolean reset) {
        if (reset) {
            page = 1;
        } else {
            page++;
        }

        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("sort", sort);
        params.put("goods_start", goodsStart);
        params.put("goods_end", goodsEnd);
        params.put("car_length", carLength);
        params.put("goods_weight", goodsWeight);
        params.put("car_style", carStyle);
        // map_j is the longitude and map_w the latitude, both captured once by loadLocation.
        params.put("map_j", longitude);
        params.put("map_w", latitude);

        GoodsSourceCallback listener = new GoodsSourceCallback(this);

        ApiClient.request(ApiUrls.GOODS_LIST_URL, params, listener, new GoodsSourceListener(this, reset), new GoodsSourceLoadErrorListener(this));
    }

    private void loadLocation() {

        // The application must already hold a location, or the getters below throw. The values are
        // read once and not refreshed later.
        location = CustomApplication.getInstance().getLocation();
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request code 9 with RESULT_OK and non-null data.
        if ((resultCode == Activity.RESULT_OK) && data != null
                && requestCode == 9) {
            requestGoods(true);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further banner rotation after the fragment is gone; setting the field
        // to null marks that no timer is running.
        if (noticeTimer != null) {
            noticeTimer.cancel();
            noticeTimer = null;
        }
    }

}
