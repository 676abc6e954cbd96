/*
 * ResponseCallback that types the route reply as a BaseServerResponse of a List of Route; it holds
 * only a ReleaseCarSourceFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

import app.parse.ResponseCallback;

class RouteRequest extends ResponseCallback<BaseServerResponse<List<Route>>> {
	final ReleaseCarSourceFragment fragment;

	RouteRequest(ReleaseCarSourceFragment release) {
		this.fragment = release;
	}
}
