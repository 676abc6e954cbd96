/*
 * Trade actions for the swipe list of ShipperSendManagerFragment. Delete closes any swiped-open
 * rows and passes the trade id to requestUserById. A tap opens MyPublishDetailActivity for a
 * result under request code 36.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.MyPublishDetailActivity;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter2;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class SendManagerItemListener implements ShipperTradeAdapter2.OnTradeClickListener {
	final ShipperSendManagerFragment fragment;

	SendManagerItemListener(ShipperSendManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDelete(ShipperTrade trade) {
		((SwipeListView)fragment.getContainer()).closeOpenedItems();
		// Only the trade's id is passed on; the fragment's request does the rest.
		fragment.requestUserById(trade.getId());
	}

	@Override
	public void onItemClick(ShipperTrade trade) {
		Intent intent = new Intent(fragment.getActivity(), MyPublishDetailActivity.class);
		intent.putExtra("shipper_trade", trade);
		fragment.startActivityForResult(intent, 36);
	}
}
