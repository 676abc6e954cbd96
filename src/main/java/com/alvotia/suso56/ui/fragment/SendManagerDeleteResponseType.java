package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

/**
 * Typed parse callback that fixes the send-manager delete reply as a BaseServerResponse<Object>.
 */
class SendManagerDeleteResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<Object>> {
	final ShipperSendManagerFragment fragment;

	SendManagerDeleteResponseType(ShipperSendManagerFragment fragment) {
		this.fragment = fragment;
	}
}
