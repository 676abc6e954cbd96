/*
 * Typed parse callback that fixes the published-list reply as a BaseServerResponse wrapping a list
 * of ShipperTrade; it holds only the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import java.util.List;

class PublishListResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<List<ShipperTrade>>> {
	final ShipperPublishListFragment fragment;

	PublishListResponseType(ShipperPublishListFragment fragment) {
		this.fragment = fragment;
	}
}
