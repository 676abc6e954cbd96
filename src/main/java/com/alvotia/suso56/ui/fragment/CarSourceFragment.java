/*
 * Shows a paged list of cars from the car list endpoint, with a rotating notice banner above it.
 * Three filter tabs sit over the list: two province pickers and a combined length, style and load
 * picker. initViews builds the tabs from the cached provinces, or requests the city list when the
 * cache is empty, then adds the banner and loads page 1. Listeners, callbacks and the banner timer
 * task are separate classes that are handed this fragment. loadData reads the package-visible
 * filter fields (carStart, carEnd, length, style, weight) and the page counter on every request.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.alvotia.suso56.model.Message;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.ui.adapter.CarSourceAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.view.expandtableview.ExpandTabView;
import com.alvotia.view.expandtableview.SelectListAdapter;
import com.alvotia.view.expandtableview.ViewDouble;
import com.alvotia.view.expandtableview.ViewMulti;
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
 * 货源-找车-消息通知
 */
public class CarSourceFragment extends BasePullToRefreshListFragment {

    private TopBar topBar;
    TextView emptyView;
    private String title;
    /**
     * length starts as null and weight and style as 0; loadData sends whatever they hold, null
     * included.
     */
    String length;
    int weight;
    int style;
    CarSourceAdapter adapter;
    /**
     * One-based page number: refresh resets it to 1 and each load-more raises it by one before the
     * request goes out.
     */
    int page;
    /**
     * Sent as car_start and car_end; carStart is set to 0 in initView and carEnd comes from the
     * launching intent.
     */
    long carStart, carEnd;
    ExpandTabView expandTabView;

    ViewMulti multiViewFirst, multiViewSecond;
    private ViewDouble doubleView;
    /**
     * Tab content views in the order of the car_source_tabview_title strings; only setupTabs
     * appends to this list.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();
    private SelectListAdapter selectAdapter;

    private Timer noticeTimer;
    /**
     * Banner texts added by setNotices and read by position in switchNotice.
     */
    private ArrayList<String> noticeTexts = new ArrayList<String>();
    private LinearLayout noticeRoot;
    LinearLayout noticeContainer;
    private ViewFlipper flipper;
    private View deleteButton;
    /**
     * Position in noticeTexts of the item last added to the flipper; showNextNotice moves on from
     * it.
     */
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_source;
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
        // initView runs before loadData because the tab views and carEnd are set up there, and
        // initNotice must create the banner views before any notice call touches them.
        initView(view);
        initNotice(view);
        loadData(true);
    }

    private void initView(View view) {
        carStart = 0;
        // A missing "goods_end" extra leaves carEnd at 0.
        carEnd = getActivity().getIntent().getLongExtra("goods_end", 0);
        if (getActivity().getIntent().hasExtra("title"))
            title = getActivity().getIntent().getStringExtra("title");

        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        CustomApplication instance = CustomApplication.getInstance();
        instance.getLocation();
        expandTabView = (ExpandTabView) view.findViewById(R.id.tabView);
        // The combined picker gets the three option groups from buildCarBeans.
        doubleView = new ViewDouble(getActivity(), buildCarBeans(getActivity()));
        doubleView.setOnSelectListener(new CarSourceSpinnerListener(this));

        // Province tabs are built only when the cache holds at least one province. When it is null
        // or empty, setupTabs is not called here and the city list is requested instead.
        if (ProvinceCache.loadItems().getItems() != null) {
            Map<String, Province> provinces = ProvinceCache.loadItems()
                    .getItems();

            if (provinces.size() != 0) {

                // Both area pickers are filled from the same province map but each has its own
                // select listener.
                multiViewFirst = new ViewMulti(getActivity(),
                        Arrays.asList(DeviceInfo.mapToProvinces(provinces)));
                multiViewFirst.setOnSelectListener(new CarSourceAreaSelectListener(this));

                multiViewSecond = new ViewMulti(getActivity(),
                        Arrays.asList(DeviceInfo.mapToProvinces(provinces)));
                multiViewSecond.setOnSelectListener(new CarSourceDestinationSelectListener(this));

                setupTabs();

            } else {
                requestCarList();
            }
        } else {
            requestCarList();
        }
    }

    /**
     * Builds three groups with ids 1, 2 and 3 for length, style and load. Each option's id is its
     * position in its string array: the third entry of models_length_without_limit gets id 2.
     */
    private List<CarBean> buildCarBeans(Context context) {
        List<CarBean> carBeans = new ArrayList<CarBean>();

        // 构建车长选择项
        CarBean carLength = new CarBean();
        carLength.setId(1);
        carLength.setName("车长");
        List<CarStyle> styles = new ArrayList<CarStyle>();
        for (int i = 0; i < context.getResources().getStringArray(R.array.models_length_without_limit).length; i++) {
            CarStyle carStyle = new CarStyle();
            carStyle.setId(i);
            carStyle.setName(context.getResources().getStringArray(R.array.models_length_without_limit)[i]);
            styles.add(carStyle);
        }
        // toArray copies the current options into a new array, so the clear calls below do not
        // empty this group.
        carLength.setCarStyles(styles.toArray(new CarStyle[styles.size()]));
        carBeans.add(carLength);

        // 构建车型选择项
        CarBean carStyle = new CarBean();
        carStyle.setId(2);
        carStyle.setName("车型");
        styles.clear();
        for (int i = 0; i < context.getResources().getStringArray(R.array.models_style_without_limit).length; i++) {
            CarStyle carStyle2 = new CarStyle();
            carStyle2.setId(i);
            carStyle2.setName(context.getResources().getStringArray(R.array.models_style_without_limit)[i]);
            styles.add(carStyle2);
        }

        carStyle.setCarStyles(styles.toArray(new CarStyle[styles.size()]));
        carBeans.add(carStyle);

        // 构建载重选择项
        CarBean capacityStyle = new CarBean();
        capacityStyle.setId(3);
        capacityStyle.setName("载重");
        styles.clear();
        for (int i = 0; i < context.getResources().getStringArray(R.array.car_load).length; i++) {
            CarStyle carStyle3 = new CarStyle();
            carStyle3.setId(i);
            carStyle3.setName(context.getResources().getStringArray(R.array.car_load)[i]);
            styles.add(carStyle3);
        }
        capacityStyle.setCarStyles(styles.toArray(new CarStyle[styles.size()]));
        carBeans.add(capacityStyle);

        return carBeans;
    }

    /**
     * The title strings are read in array order and passed with the views in the order they are
     * added here, so both lists must stay in the same order.
     */
    final void setupTabs() {

        mViewArray.add(multiViewFirst);
        mViewArray.add(multiViewSecond);
        mViewArray.add(doubleView);
        ArrayList<String> mTextArray = new ArrayList<String>();
        int len = getResources().getStringArray(R.array.car_source_tabview_title).length;
        for (int i = 0; i < len; i++) {
            mTextArray.add(getResources().getStringArray(R.array.car_source_tabview_title)[i]);
        }

        expandTabView.setTabs(mTextArray, mViewArray);
    }

    /**
     * A non-empty list shows the banner and a null or empty list hides it. Each message's content
     * is then appended to noticeTexts; texts from earlier calls are kept.
     */
    private void setNotices(List<Message> notices) {
        if (notices != null && notices.size() > 0) {
            noticeContainer.setVisibility(View.VISIBLE);
        } else {
            noticeContainer.setVisibility(View.GONE);
            // Replacing null with an empty list lets the loop below run zero times instead of
            // dereferencing null.
            notices = new ArrayList<Message>();
        }

        int length = notices.size();
        for (int i = 0; i < length; i++) {
            noticeTexts.add(notices.get(i).getContent());
        }
    }

    private void initNotice(View view) {
        FrameLayout parent = (FrameLayout) view.findViewById(R.id.main_notice);
        // The layout is inflated without a parent and attached to the main_notice frame at the end
        // of this method.
        noticeRoot = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_notice, null);
        noticeContainer = (LinearLayout) noticeRoot.findViewById(R.id.homepage_notice_ll);
        flipper = (ViewFlipper) noticeRoot.findViewById(R.id.homepage_notice_vf);
        deleteButton = noticeRoot.findViewById(R.id.iv_delete_notice);
        deleteButton.setOnClickListener(new CarSourceHideBannerListener(this));

        parent.addView(noticeRoot);
    }

    /**
     * Fills the texts first, then schedules the refresh task to run at once and every 4000 ms on
     * the Timer's own thread. onDestroy cancels this timer.
     */
    void startNoticeTimer(List<Message> notices) {
        setNotices(notices);
        noticeTimer = new Timer();
        noticeTimer.schedule(new CarSourceRefreshTimerTask(this, notices), 0, 4000);
    }

    /**
     * The push-left animations are set before showNext so the switch to the new item animates.
     */
    final void showNextNotice() {
        switchNotice(currentIndex, currentIndex + 1);
        flipper.setInAnimation(getActivity(), R.anim.push_left_in);
        flipper.setOutAnimation(getActivity(), R.anim.push_left_out);
        flipper.showNext();
    }

    /**
     * Wraps the target position: with 3 texts and currentIndex 2, newIndex 3 is past the last
     * position 2 and becomes 0. Moving back from 0 to -1 becomes 2. Once the flipper holds two
     * children, the oldest is removed before the new one is appended, so it never holds more than
     * two.
     */
    private void switchNotice(int currentIndex, int newIndex) {
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.notice_item, null);
        TextView noticeText = (TextView) itemView.findViewById(R.id.notice_tv);
        // wrap the index around the ends of the notice list
        if (currentIndex < newIndex && newIndex > noticeTexts.size() - 1) {
            newIndex = 0;
        } else if (currentIndex > newIndex && newIndex < 0) {
            newIndex = noticeTexts.size() - 1;
        }
        noticeText.setText(noticeTexts.get(newIndex));

        if (flipper.getChildCount() > 1) {
            flipper.removeViewAt(0);
        }
        flipper.addView(itemView, flipper.getChildCount());
        // Assigns the field, not the parameter of the same name, so the next call continues from
        // the wrapped position.
        this.currentIndex = newIndex;
    }

    /**
     * Both footer hooks call super and then start a request: this one reloads from page 1 and
     * showLoadingFooter fetches the next page. Each returns true.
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

    /**
     * Creates the adapter only once, so later calls return the same instance.
     */
    protected CarSourceAdapter getCarAdapter(ListView listView) {
        if (adapter == null) {
            adapter = new CarSourceAdapter(getActivity());
        }
        return adapter;
    }

    @Override
    protected void onListContainerReady(ListView listView) {
        super.onListContainerReady(listView);
        listView.setOnItemClickListener(new CarSourceItemClickListener(this));
    }

    /**
     * Fetches the city list with no parameters. The province callback and listeners receive this
     * fragment.
     */
    private void requestCarList() {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();

        CarSourceProvinceCallback callback = new CarSourceProvinceCallback(this);
        ApiClient.request(ApiUrls.CITY_LIST_URL, params, callback, new CarSourceProvinceResponseListener(this), new CarSourceProvinceErrorListener(this));
    }

    /**
     * After a refresh, three load-more calls send pages 2, 3 and 4. A loading dialog is shown
     * before every request.
     */
    void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else
            page++;
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("car_start", carStart);
        params.put("car_end", carEnd);
        params.put("length", length);
        params.put("style", style);
        params.put("weight", weight);
        CarSourceListCallback callback = new CarSourceListCallback(this);
        // The refresh flag goes to the response listener so it can tell a page-1 result from a
        // following page.
        ApiClient.request(ApiUrls.CAR_LIST_URL, params, callback, new CarSourceListResponseListener(this, refresh), new CarSourceErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Reloads from page 1 only for request code 31 with RESULT_OK and non-null data.
            if (requestCode == 31) {
                loadData(true);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (noticeTimer != null) {
            // Stops further notice tasks once the fragment is gone. Setting the field to null
            // makes a repeat call skip the cancel.
            noticeTimer.cancel();
            noticeTimer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Collapses the tab dropdown on every hidden-state change, both when the fragment is shown
        // and when it is hidden.
        expandTabView.collapse();
    }
}
