/*
 * Searches the area around the user's current location for places of a type given by the launching
 * intent, and shows them both as map markers and as a list. getOrCreateAdapter reads the location
 * from the application, initViews derives the city and the search centre from it, adds the map
 * fragment and starts the search, and onPoiSearched fills the map overlay and the list. If a
 * search finds nothing or fails, the screen closes after a toast. The query, the search object,
 * the last result and pageNum are shared between the search start and the callback.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.ui.adapter.PoiSearchAdapter;
import com.alvotia.view.TopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import overlay.MarkerOverlay;
import overlay.PoiMarkerOverlay;

import java.util.ArrayList;
import java.util.List;

public class PoiAroundSearchFragment extends BasePullToRefreshListFragment implements AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {
    private int searchType;
    private String keyword;
    private PoiSearch.Query query;
    private PoiSearchAdapter adapter;
    private AMap map;
    private LatLonPoint centerPoint;
    /**
     * Each page asks for up to 30 places inside a radius of 4000 metres around centerPoint.
     */
    private final static int PAGE_SIZE = 30;
    private final static int SEARCH_RADIUS = 4000;
    /**
     * Starts at the int default of 0, which is the page number the first query asks for.
     */
    private int pageNum;
    private PoiResult poiResult;
    private PoiSearch poiSearch;
    private TextView titleText;
    private Bundle extras;
    private TopBar topBar;
    private MarkerOverlay overlay;
    private List<PoiItem> poiItems;
    private String city;
    LocationInfo location;

    @Override
    protected BaseAdapter createAdapter(ViewGroup mContainer) {
        return getOrCreateAdapter((ListView) mContainer);
    }

    @Override
    protected void onContainerReady(ViewGroup container) {
        this.onListContainerReady((ListView) container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poi_around_search;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected boolean hideLoadingFooter() {
        return super.hideLoadingFooter();
    }

    @Override
    protected boolean showLoadingFooter() {
        return super.showLoadingFooter();
    }

    @Override
    protected void onListContainerReady(ListView listView) {
        super.onListContainerReady(listView);
        listView.setOnItemClickListener(new PoiAroundItemClickListener(this));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected PoiSearchAdapter getOrCreateAdapter(ListView mListView) {
        // 当前定位信息
        location = CustomApplication.getInstance().getLocation();
        if (adapter == null) {
            adapter = new PoiSearchAdapter(getActivity(), this.location);
        }
        return adapter;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        topBar = (TopBar) rootView.findViewById(R.id.topBar);
        titleText = (TextView) rootView.findViewById(R.id.tv_search_title);
        // searchType defaults to 1 when the "poi_search_item" extra is missing, and is later
        // passed to PoiMarkerOverlay. The "deepType" extra is used as the search keyword and in
        // the title.
        searchType = getActivity().getIntent().getIntExtra("poi_search_item", 1);
        keyword = getActivity().getIntent().getStringExtra("deepType");
        topBar.setTitle(String.format(getString(R.string.near_by_place), keyword));
        // Without a location, city and centerPoint stay null, and startSearch sends no request
        // and shows no loading dialog.
        if (location != null) {
            this.city = location.getCity();
            this.centerPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        }

        // The map fragment is added only once per instance. It replaces whatever is in
        // navigation_map_fl, and the AMap is taken from it right after commit.
        if (map == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            try {
                // MapsInitializer.initialize can throw RemoteException; it is only printed, and
                // setup goes on.
                MapsInitializer.initialize(getActivity());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            final SupportMapFragment mSupportMapFragment = new SupportMapFragment();
            transaction.replace(R.id.navigation_map_fl, mSupportMapFragment);
            transaction.commit();
            map = mSupportMapFragment.getMap();
        }
        // This fragment becomes the marker click listener, and onMarkerClick returns false so the
        // map's default marker behaviour still runs.
        this.map.setOnMarkerClickListener(this);
        startSearch(keyword, this.city);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // The loading dialog is hidden before the result code is checked, so it closes on success
        // and on every error.
        hideLoading();
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                // Replies whose query differs from the current one are dropped without a toast, so
                // a late reply for an earlier query cannot overwrite the list.
                if (result.getQuery().equals(this.query)) {

                    this.poiResult = result;
                    this.poiItems = this.poiResult.getPois();
                    List<SuggestionCity> suggestionCities = this.poiResult.getSearchSuggestionCitys();
                    // onLoadComplete(false) is called for every matching reply, before the item
                    // count is checked.
                    this.onLoadComplete(false);
                    if (this.poiItems != null && this.poiItems.size() > 0) {
                        titleText.setText(String.format(getString(R.string.search_result_total), keyword, this.poiItems.size()));
                        // Existing markers are cleared before a new overlay is built, so the map
                        // only shows the places from the latest reply.
                        this.map.clear();// 清理之前的图标
                        overlay = new PoiMarkerOverlay(getActivity(), this.map, poiItems, searchType);
                        overlay.removeFromMap();
                        overlay.addToMap();
                        overlay.zoomToSpan();

                        // Only page 1 replaces the list through loadData. Any other page number,
                        // including the first request's page 0, goes through fillList.
                        if (pageNum == 1) {
                            this.loadData(poiItems, adapter);
                        } else {
                            this.fillList(poiItems, adapter);
                        }
                    } else if (suggestionCities == null || suggestionCities.size() <= 0) {
                        AppBaseActivity.showToastRes(R.string.no_result);
                        finishWithoutResult();
                    }

                }
            } else {
                AppBaseActivity.showToastRes(R.string.no_result);
                finishWithoutResult();
            }
        } else if (rCode == 27) {
            AppBaseActivity.showToastRes(R.string.error_network);
            finishWithoutResult();
        } else if (rCode == 32) {
            AppBaseActivity.showToastRes(R.string.error_key);
            finishWithoutResult();
        } else {
            AppBaseActivity.showToast(getString(R.string.error_other) + rCode);
            finishWithoutResult();
        }
    }

    private void loadNextPage() {
        if (query != null && poiSearch != null && poiResult != null) {
            if (poiResult.getPageCount() - 1 > this.pageNum) {
                pageNum++;
                query.setPageNum(pageNum);
                poiSearch.searchPOIAsyn();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * 开始进行poi搜索
     */
    protected void startSearch(String keyWord, String city) {
        // Any map click listener is removed before a new search starts.
        map.setOnMapClickListener(null);
        // The keyword fills the category slot of the AMap query, and the query text is left empty,
        // so the search is by place type within the city.
        query = new PoiSearch.Query("", keyWord, city);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(pageNum);

        if (centerPoint != null) {
            showLoadingRes(R.string.poi_search_msg);
            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            // The search bound is a circle of SEARCH_RADIUS metres around centerPoint, so results
            // are limited to places near the user.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, SEARCH_RADIUS, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    // 添加Marker图标
    private void addMarkers(List<PoiItem> result) {
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
        for (int i = 0; i < result.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLonPoint point = result.get(i).getLatLonPoint();
            markerOptions.position(new LatLng(point.getLatitude(), point.getLongitude()));
            markerOptions.setFlat(true);

            markerOptions.draggable(true);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.search_hotel_icon)));
            map.addMarker(markerOptions);
            markerOptionlst.add(markerOptions);
        }
    }

}
