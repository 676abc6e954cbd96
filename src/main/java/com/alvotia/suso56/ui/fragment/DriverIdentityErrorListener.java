/*
 * Volley error handler for a DriverIdentityFragment request that only reports the error through
 * AppBaseActivity.showNetworkError and leaves the fragment's loading state alone.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverIdentityErrorListener implements Response.ErrorListener {
	final DriverIdentityFragment fragment;

	DriverIdentityErrorListener(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		AppBaseActivity.showNetworkError(error);
	}
}
