/*
 * Fixes BaseServerResponse<List<OrderDetail>> as the concrete generic type of an
 * app.parse.ResponseCallback subclass and keeps the collection fragment it was created for.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

import java.util.List;

class CollectionListResponseType extends app.parse.ResponseCallback<BaseServerResponse<List<OrderDetail>>> {
	private final MyCollectionFragment fragment;

	CollectionListResponseType(MyCollectionFragment fragment) {
		this.fragment = fragment;
	}
}
