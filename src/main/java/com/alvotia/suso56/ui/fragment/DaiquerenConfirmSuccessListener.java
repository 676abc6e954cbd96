/*
 * Volley success handler for a DriverDaiquerenFragment request that hides loading and, for a
 * non-null successful response, closes the fragment through finishWithoutResult; failures stay
 * silent here.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

class DaiquerenConfirmSuccessListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverDaiquerenFragment fragment;

	DaiquerenConfirmSuccessListener(DriverDaiquerenFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			fragment.finishWithoutResult();
		}
	}
}
