/*
 * Error counterpart of RouteListener: hides ReleaseCarSourceFragment's loading indicator and
 * reports the Volley error, while startAreaId and finishAreaId keep their earlier values.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RouteErrorListener implements Response.ErrorListener {
	final ReleaseCarSourceFragment fragment;

	RouteErrorListener(ReleaseCarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
