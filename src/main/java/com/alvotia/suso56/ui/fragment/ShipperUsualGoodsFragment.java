/*
 * Shows a paged list of goods the shipper ships often, fetched from the user-publish endpoint with
 * publish_type 2. initViews loads the cached user and asks for page 1. The base class's footer
 * hooks then drive further loads: hiding the footer reloads page 1, and showing it asks for the
 * next page. Responses and item actions go to helper objects built with this fragment. One of
 * these, the adapter listener, can lead to requestById, which posts a delete to the
 * collect-removal endpoint.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.SimpleTradeAdapter;
import com.alvotia.view.TopBar;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.HashMap;

public class ShipperUsualGoodsFragment extends BasePullToRefreshSwipeListFragment {
	SimpleTradeAdapter goodsAdapter;
	/**
	 * The current page number. loadPage resets it to 1 or advances it.
	 */
	int page; 
	TextView emptyView; 
	private TopBar topBar;
	private User user;

	@Override
	protected BaseAdapter createAdapter(ViewGroup parent) {
		return ensureAdapter((SwipeListView) parent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_my_publish;
	}

	@Override
	protected int getContainerId() {
		return R.id.list;
	}

	/**
	 * Repurposed as the reload trigger. It always reports true after asking for page 1 again.
	 */
	@Override
	protected boolean hideLoadingFooter() {
		super.hideLoadingFooter();
		loadPage(true);
		return true;
	}

	/**
	 * Asks for the next page and always reports true.
	 */
	@Override
	protected boolean showLoadingFooter() {
		super.showLoadingFooter();
		loadPage(false);
		return true;
	}

	@Override
	protected void initViews(View v) {
		super.initViews(v);
		topBar = (TopBar) v.findViewById(R.id.topBar);
		topBar.setTitle("常发货物");

		emptyView = (TextView) v.findViewById(R.id.tv_empty_view);
		// The user must be loaded before loadPage, because loadPage reads user.getUser_id() for
		// every request.
		user = UserCache.loadItems().getValue();
		loadPage(true);
	}

	/**
	 * The adapter is created only once, but a new action listener is attached on every call.
	 */
	protected SimpleTradeAdapter ensureAdapter(SwipeListView list) {
		if (goodsAdapter == null) {
			goodsAdapter = new SimpleTradeAdapter(getActivity());
		}
		goodsAdapter.setListener(new ShipperUsualGoodsActionListener(this));
		return goodsAdapter;
	}

	/**
	 * Sends only the goods id to DEL_COLLECT_URL, showing the loading dialog first.
	 */
	void requestById(long goods_id) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", goods_id);

		ShipperUsualGoodsCallback responseObject = new ShipperUsualGoodsCallback(this);
		RequestHelper.request(ApiUrls.DEL_COLLECT_URL, params, responseObject,
				new ShipperUsualGoodsDeleteListener(this),
				new ShipperUsualGoodsDeleteErrorListener(this));
	}

	/**
	 * 加载某一页
	 */
	final void loadPage(boolean firstPage) {
		// The page changes before the request is sent. With firstPage true it is 1; the next two
		// calls with false ask for 2 and then 3.
		if (firstPage)
			page = 1;
		else
			page++;
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		params.put("user_id", user.getUser_id());
		params.put("publish_type", 2);
		ShipperUsualGoodsListCallback responseObject = new ShipperUsualGoodsListCallback(this);
		// firstPage is handed to both the success and the error listener, so each knows whether
		// this was a first-page load.
		RequestHelper.request(ApiUrls.USER_PUBLISH_URL, params, responseObject,
				new ShipperUsualGoodsListListener(this, firstPage),
				new ShipperUsualGoodsListErrorListener(this, firstPage));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}
}
