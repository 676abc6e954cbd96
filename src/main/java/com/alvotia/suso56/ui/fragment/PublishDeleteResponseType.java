/*
 * Typed parse callback that fixes the publish-delete reply as a BaseServerResponse<Object>; it
 * only holds the fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class PublishDeleteResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<Object>> {
	final ShipperPublishListFragment fragment;

	PublishDeleteResponseType(ShipperPublishListFragment fragment) {
		this.fragment = fragment;
	}
}
