package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

/**
 * Fixes BaseServerResponse<OrderDetail> as the concrete generic type of an
 * app.parse.ResponseCallback subclass for the order detail container fragment.
 */
class OrderDetailResponseType extends app.parse.ResponseCallback<BaseServerResponse<OrderDetail>> {
	private final OrderDetailContainerFragment fragment;

	OrderDetailResponseType(OrderDetailContainerFragment fragment) {
		this.fragment = fragment;
	}
}
