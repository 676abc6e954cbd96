/*
 * Typed parse callback that fixes the send-manager list reply as a BaseServerResponse wrapping a
 * list of ShipperTrade.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import java.util.List;

class SendManagerListResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<List<ShipperTrade>>> {
	final ShipperSendManagerFragment fragment;

	SendManagerListResponseType(ShipperSendManagerFragment fragment) {
		this.fragment = fragment;
	}
}
