/*
 * Trade click handler for the published list: a tap opens PublishDetailActivity with the tapped
 * trade attached, and the delete action does nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.PublishDetailActivity;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter2;

class PublishListClickListener implements ShipperTradeAdapter2.OnTradeClickListener {
	final ShipperPublishListFragment fragment;

	PublishListClickListener(ShipperPublishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDelete(ShipperTrade trade) {
	}

	@Override
	public void onItemClick(ShipperTrade trade) {
		Intent intent = new Intent(fragment.getActivity(),
				PublishDetailActivity.class);
		// The trade travels as an Intent extra under "shipper_trade", so ShipperTrade must be
		// Serializable or Parcelable for putExtra to accept it.
		intent.putExtra("shipper_trade", trade);
		fragment.startActivity(intent);
	}
}
