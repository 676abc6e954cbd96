/*
 * Lets the user pick a place from a three-column province, city and district list, or from a list
 * of often-used cities. Province data comes from ProvinceCache and is fetched from the network
 * when the cache holds none; the often-used cities are always fetched. Tapping a column reloads
 * the columns to its right from the nested province, city and area arrays. Each tap records the
 * chosen place in areaName and areaId, which are package-private so the top-bar listener and other
 * same-package classes can read the result.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.OftenCity;
import com.alvotia.suso56.model.P;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.ui.adapter.AreaAdapter;
import com.alvotia.suso56.ui.adapter.CityAdapter;
import com.alvotia.view.TopBar;
import app.cache.ProvinceCache;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectAreaFragment extends AppBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    Province[] provinces;
    ListView provinceList;
    ListView cityList;
    ListView areaList;
    AreaAdapter provinceAdapter;
    AreaAdapter cityAdapter;
    AreaAdapter areaAdapter;
    List<P> provinceItems;
    List<P> cityItems;
    List<P> areaItems;
    TopBar topBar;
    // 常用
    ListView oftenList;
    TextView oftenView;
    LinearLayout doubleLayout;
    CityAdapter oftenAdapter;
    /**
     * Current choice, overwritten by taps in onItemClick; district taps change only areaId, never
     * areaName.
     */
    String areaName;
    int areaId;
    // 部分数据操作
    int provincePos;
    int cityPos;
    int areaPos;
    int provinceIndex;
    int cityIndex;
    /**
     * Starts at 1, but it is read only when cityIndex is non-zero. A city tap always sets both
     * together, so this start value is never used.
     */
    int currentCityIndex = 1;
    List<Province> provinceData;
    List<City> cityData;
    List<Area> areaData;
    List<OftenCity> oftenCities;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_area;
    }

    @Override
    protected void initViews(View rootView) {

        if (ProvinceCache.loadItems().getItems() != null) {
            LinkedHashMap<String, Province> provinceMap = ProvinceCache.loadItems().getItems();
            // mapToProvinces is called twice, so the array and the fixed-size list are separate
            // results built from the same cached map.
            provinces = DeviceInfo.mapToProvinces(provinceMap);
            provinceData = Arrays.asList(DeviceInfo.mapToProvinces(provinceMap));
            // An empty cache triggers the same fetch as a missing one.
            if (provinces == null || provinces.length <= 0) {
                fetchProvinces();
            }
        } else {
            fetchProvinces();
        }
        fetchOftenCities();

        // 顶部bar
        topBar = (TopBar) rootView.findViewById(R.id.topBar);
        topBar.setTopbarListener(new SelectAreaTopBarListener(this));

        // 常用
        oftenView = (TextView) rootView.findViewById(R.id.tvOften);
        oftenView.setOnClickListener(this);
        doubleLayout = (LinearLayout) rootView.findViewById(R.id.llDouble);
        // The three columns start hidden and appear on the first province tap.
        doubleLayout.setVisibility(View.GONE);
        oftenList = (ListView) rootView.findViewById(R.id.lvOften);
        oftenList.setOnItemClickListener(this);
        //省
        provinceItems = new ArrayList<P>();
        // Order matters. loadCities reads provinceData, and loadAreas reads the cityData that
        // loadCities just set. When provinceData is present, this needs at least one province
        // with at least one city at this point.
        loadProvinces();
        //市
        cityItems = new ArrayList<P>();
        provincePos = 0;
        // With no province data yet, loadCities and loadAreas are skipped and all three columns
        // start empty.
        if (provinceData != null) {
            loadCities(provincePos);
        }
        //县、区
        areaItems = new ArrayList<P>();
        cityPos = 0;
        if (cityData != null) {
            loadAreas(cityPos);
        }
        //省
        provinceList = (ListView) rootView.findViewById(R.id.lvProvince);
        provinceAdapter = new AreaAdapter(provinceItems, getActivity(), 1);
        provinceList.setAdapter(provinceAdapter);
        provinceList.setOnItemClickListener(this);
        //市
        cityList = (ListView) rootView.findViewById(R.id.lvCity);
        cityAdapter = new AreaAdapter(cityItems, getActivity());
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(this);
        //县、区
        areaList = (ListView) rootView.findViewById(R.id.lvArea);
        areaAdapter = new AreaAdapter(areaItems, getActivity());
        areaList.setAdapter(areaAdapter);
        areaList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lvProvince://省

                // A province tap switches from the often-used list to the columns, selects the
                // first city and first district, and rebuilds both from the tapped province.
                // loadAreas(0) reads the cityData that loadCities has just replaced.
                this.oftenView.setTextColor(getResources().getColor(R.color.black));
                this.oftenView.setBackgroundResource(R.color.app_bg_color);
                oftenList.setVisibility(View.GONE);
                doubleLayout.setVisibility(View.VISIBLE);
                provinceAdapter.setSelectedPosition(position);
                provinceIndex = position;
                // 更新数据
                cityPos = 0;
                cityIndex = 0;
                areaPos = 0;
                cityAdapter.setSelectedPosition(cityPos);
                areaAdapter.setSelectedPosition(areaPos);
                loadCities(provinceIndex);
                loadAreas(0);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                // The first province stores its own name but the fixed id 1; any other province
                // stores its own id. For example, tapping row 4 stores row 4's name and id.
                if (position != 0) {
                    areaName = provinceItems.get(position).getName();
                    areaId = (int) provinceItems.get(position).getId();
                } else {
                    areaName = provinceItems.get(0).getName();
                    areaId = 1;
                }
                break;
            case R.id.lvCity://市
                // A city tap leaves the province column alone and rebuilds only the districts of
                // the tapped city, selecting the first one.
                areaPos = 0;
                cityAdapter.setSelectedPosition(position);
                currentCityIndex = position;
                areaAdapter.setSelectedPosition(areaPos);
                loadAreas(currentCityIndex);
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();

                // Row 0 of the city column falls back to the province: tapping it stores the
                // selected province's name and id, while any other row stores the city's own.
                if (position != 0) {
                    areaName = cityItems.get(position).getName();
                    areaId = (int) cityItems.get(position).getId();
                    cityIndex = position;
                } else {
                    areaName = provinceItems.get(provinceIndex).getName();
                    areaId = (int) provinceItems.get(provinceIndex).getId();
                    cityIndex = position;
                }

                break;
            case R.id.lvArea://县、区

                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();

                // Row 0 of the district column falls back to the tapped city's id only when a
                // non-zero city row was chosen. After a province tap or a tap on city row 0,
                // areaId keeps the province's id. Example: province 2, city 3, district 0 gives
                // city 3's id, with city 3's name still in areaName.
                if (position != 0) {
                    areaId = (int) areaItems.get(position).getId();
                } else {

                    if (cityIndex != 0) {
                        areaId = (int) cityItems.get(currentCityIndex).getId();
                    }
                }
                break;
            case R.id.lvOften://常用城市
                // oftenCities must be indexed like the rows of this list, because the same
                // position picks both the highlighted row and the stored city.
                oftenAdapter.setSelectedPosition(position);
                oftenAdapter.notifyDataSetChanged();
                areaName = oftenCities.get(position).getCityname();
                areaId = oftenCities.get(position).getCityid();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the often-used label is registered for clicks, so any click here shows that list,
        // hides the columns and clears the province highlight with -1. The city and district
        // selections and areaName/areaId stay as they were.
        this.oftenView.setTextColor(getResources().getColor(R.color.navigation_top));
        this.oftenView.setBackgroundResource(R.color.white);
        doubleLayout.setVisibility(View.GONE);
        oftenList.setVisibility(View.VISIBLE);

        provinceAdapter.setSelectedPosition(-1);
        provinceAdapter.notifyDataSetChanged();
    }


    private void loadProvinces() {
        provinceItems.clear();
        if (provinces != null) {
            for (int i = 0; i < provinceData.size(); i++) {
                P item = new P();
                item.setName(provinceData.get(i).getProvince_name());
                item.setId(provinceData.get(i).getProvince_id());
                provinceItems.add(item);
            }
        }
    }

    private void loadCities(int provinceStr) {
        cityItems.clear();
        // Arrays.asList wraps the province's child array, so cityData is a fixed-size view;
        // provinceStr is a position in provinceData.
        cityData = Arrays.asList(provinceData.get(provinceStr).getChild());
        for (int i = 0; i < cityData.size(); i++) {
            P item = new P();
            item.setName(cityData.get(i).getCity_name());
            item.setId(cityData.get(i).getCity_id());
            cityItems.add(item);
        }
    }

    private void loadAreas(int cityStr) {
        areaItems.clear();
        // cityStr indexes the cityData set by the latest loadCities call, so this must run after
        // it.
        areaData = Arrays.asList(cityData.get(cityStr).getChild());
        for (int i = 0; i < areaData.size(); i++) {
            P item = new P();
            item.setName(areaData.get(i).getArea_name());
            item.setId(areaData.get(i).getArea_id());
            areaItems.add(item);
        }
    }

    private void fetchOftenCities() {
        // Sent on every initViews with no parameters, after a possible province fetch, so two
        // requests can be in flight with a loading dialog shown for each.
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();

        OftenCityRequest request = new OftenCityRequest(this);
        ApiClient.RequestHelper.sendRequest(ApiUrls.CITY_COMMON_URL, params, request, new OftenCityListener(this), new OftenCityErrorListener(this));
    }

    private void fetchProvinces() {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        SelectAreaProvinceRequest request = new SelectAreaProvinceRequest(this);
        ApiClient.RequestHelper.sendRequest(ApiUrls.CITY_LIST_URL, params, request, new SelectAreaProvinceListener(this), new SelectAreaProvinceErrorListener(this));
    }
}
