/*
 * Lists the user's bank cards in a swipe list, taken from the cached user's bank_card list, with a
 * top bar, a secondary header layout and an empty-state text. Deleting a card goes from the
 * adapter's delete listener to deleteBankCard. Reloading requests the user info again through
 * loadBankCards. That method runs each time the loading footer is hidden and after an OK result
 * under code 34.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.BankCardAdapter;
import com.alvotia.view.TopBar;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.HashMap;

public class BankCardFragment extends BasePullToRefreshSwipeListFragment {

	private static final int PAGE_LIMIT = 5;
	private TopBar topBar;
	private TextView emptyView;
	BankCardAdapter adapter2;
	User user;

	@Override
	protected BaseAdapter createAdapter(ViewGroup viewGroup) {
		return getOrCreateAdapter((SwipeListView) viewGroup);
	}

	@Override
	protected int getContainerId() {
		return R.id.list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_bank_card;
	}

	@Override
	protected boolean hideLoadingFooter() {
		// Each time the loading footer is hidden, a new user info request is also sent.
		super.hideLoadingFooter();
		loadBankCards();
		return true;
	}

	@Override
	protected boolean showLoadingFooter() {
		super.showLoadingFooter();
		return true;
	}

	@Override
	protected View createSecondaryHeaderView() {
		return View.inflate(getActivity(), R.layout.bank_card_footer, null);
	}

	@Override
	protected void initViews(View fragmentRootView) {
		super.initViews(fragmentRootView);
		// user must be loaded before refreshCardList, which reads its card list directly.
		user = (User) UserCache.loadItems().getItem();
		emptyView = (TextView) fragmentRootView
				.findViewById(R.id.tv_empty_view);
		topBar = (TopBar) fragmentRootView.findViewById(R.id.topBar);
		topBar.setTopbarListener(new BankCardTopBarListener(this));
		refreshCardList();

	}

	protected BankCardAdapter getOrCreateAdapter(SwipeListView swipeListView) {
		if (adapter2 == null) {
			adapter2 = new BankCardAdapter(getActivity());
		}
		// A fresh delete listener bound to the given swipe list is set on every call, even when
		// the adapter already exists.
		adapter2.setListener(new BankCardDeleteListener(this, swipeListView));
		return adapter2;
	}

	void deleteBankCard(final long id) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		BankCardCallback requestCallback = new BankCardCallback(this);
		ApiClient.request(ApiUrls.DEL_BANKCARD_URL, params, requestCallback,
				new BankCardResponseListener(this), new BankCardErrorListener(this));

	}

	final void refreshCardList() {
		// Feeds the cached user's card list to the adapter and marks loading complete. It then
		// toggles the empty text by list size: with zero cards, the text becomes the list's empty
		// view and is shown.
		loadData(user.getBank_card(), adapter2);
		onLoadComplete(true);
		// 设置空内容时显示的view
		if (user.getBank_card().size() == 0) {
			((SwipeListView) getContainer()).setEmptyView(emptyView);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			((SwipeListView) getContainer()).setVisibility(View.VISIBLE);
		}
	}

	final void loadBankCards() {
		// The request carries no parameters, and the user listener receives this fragment.
		HashMap<String, String> params = new HashMap<String, String>();
		BankCardUserCallback requestCallback = new BankCardUserCallback(this);

		ApiClient.request(ApiUrls.GET_INFO_URL, params, requestCallback,
				new BankCardUserListener(this), new BankCardErrorListener2(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result that carries data under code 34 triggers a reload.
		if (resultCode == Activity.RESULT_OK && data != null) {
			if(requestCode == 34){
				loadBankCards();
				
			}
		}
	}
}
