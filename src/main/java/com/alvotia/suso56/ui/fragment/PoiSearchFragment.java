/*
 * Lets the user type a keyword and search for places by that text, showing the results in a paged
 * list. The search button and the footer's hide callback start a new search at page 0, and showing
 * the footer asks for the next page of the same query. onPoiSearched replaces the list for page 0
 * and appends to it for later pages. The query, the search object, the last result and pageNum are
 * shared across these calls, and loadNextPage does nothing until a first result has arrived.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.PoiSearchAdapter;
import com.alvotia.widget.ClearEditText;

import java.util.List;

public class PoiSearchFragment extends BasePullToRefreshListFragment implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    private ClearEditText keywordInput;
    private PoiSearchAdapter adapter;
    private ImageView backButton;
    TextView searchButton;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Each request asks for 15 places. A reply with fewer items is reported to onLoadComplete as a
     * short page.
     */
    private final static int PAGE_SIZE = 15;
    private int pageNum = 0;
    private PoiResult poiResult;
    String city;

    @Override
    protected BaseAdapter createAdapter(ViewGroup mContainer) {
        return getOrCreateAdapter((ListView) mContainer);
    }

    @Override
    protected void onContainerReady(ViewGroup container) {
        this.onListContainerReady((ListView) container);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poi_search;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        bindViews(rootView);

    }

    private void bindViews(View rootView) {
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        keywordInput = (ClearEditText) rootView.findViewById(R.id.et_key_word);
        searchButton = (TextView) rootView.findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        // Typed changes go to KeywordTextWatcher, which is built with this fragment; the search
        // itself starts from the button or the footer callbacks.
        keywordInput.addTextChangedListener(new KeywordTextWatcher(this));
    }

    protected PoiSearchAdapter getOrCreateAdapter(ListView mListView) {
        if (adapter == null) {
            adapter = new PoiSearchAdapter(getActivity());
        }
        return adapter;
    }

    /**
     * Every time the loading footer is hidden with text in the input, the search restarts from
     * the first page. The method always reports true.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        if (!TextUtils.isEmpty(keywordInput.getText().toString())) {
            startSearch(keywordInput.getText().toString(), "");
        }
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        // Showing the footer is the trigger for paging. Each time it appears, loadNextPage asks
        // for one more page of the current query.
        loadNextPage();
        return true;
    }

    /**
     * 开始进行poi搜索
     */
    void startSearch(String keyWord, String city) {
        // Reset to 0 so the first response replaces the list instead of appending to it.
        pageNum = 0;
        // Here the keyword is the query text and the category is empty, unlike a type-based
        // search. The city is passed through, and both callers pass an empty string.
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(pageNum);
        // A new PoiSearch is created for each keyword, and loadNextPage reuses it for later pages
        // by changing the page number on the shared query.
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    private void loadNextPage() {
        // Nothing happens before the first reply, because poiResult is only set in onPoiSearched.
        if (query != null && poiSearch != null && poiResult != null) {
            // With getPageCount() 4 and pageNum 0, pages 1 to 3 load; after that a no-result
            // toast is shown.
            if (poiResult.getPageCount() - 1 > this.pageNum) {
                pageNum++;
                query.setPageNum(pageNum);
                poiSearch.searchPOIAsyn();
            } else {
                AppBaseActivity.showToastRes(R.string.poi_search_no_result);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideLoading();
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                // Replies for an earlier query object are ignored, because startSearch replaces
                // query on each new keyword.
                if (result.getQuery().equals(this.query)) {

                    this.poiResult = result;
                    List<PoiItem> poiItems = this.poiResult.getPois();
                    List<SuggestionCity> suggestionCities = this.poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        // The flag is true when the page came back short, for example 9 items
                        // against PAGE_SIZE 15.
                        this.onLoadComplete(poiItems.size() < PAGE_SIZE);
                        if (pageNum == 0) {
                            this.loadData(poiItems, adapter);
                        } else {
                            this.fillList(poiItems, adapter);
                        }
                    } else if (suggestionCities == null || suggestionCities.size() <= 0) {
                        AppBaseActivity.showToastRes(R.string.poi_search_no_result);
                    }

                }
            } else {
                AppBaseActivity.showToastRes(R.string.poi_search_no_result);
            }
        } else if (rCode == 27) {
            // the next load asks for the failed page again
            pageNum--;
            AppBaseActivity.showToastRes(R.string.error_network);
        } else if (rCode == 32) {
            // Code 32 shows the key error text. Other codes show the general error text followed
            // by the code, and pageNum is not rolled back for them.
            AppBaseActivity.showToastRes(R.string.error_key);
        } else {
            AppBaseActivity.showToast(getString(R.string.error_other) + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    protected void onListContainerReady(ListView listView) {
        super.onListContainerReady(listView);
        listView.setOnItemClickListener(new PoiSearchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen with no result.
        if (v.getId() == R.id.iv_back) {
            finishWithoutResult();
        } else if (v.getId() == R.id.tv_search) {
            // An empty keyword does nothing. Otherwise the loading dialog is shown before
            // searching, and onPoiSearched hides it again.
            if (!TextUtils.isEmpty(keywordInput.getText().toString())) {
                showLoadingRes(R.string.poi_search_msg);
                startSearch(keywordInput.getText().toString(), "");
            }

        }

    }


}
