/*
 * Receives the OftenCity list for SelectAreaFragment. On success it stores the list on the
 * fragment, binds a new CityAdapter to the fragment's oftenList and preselects the first city. On
 * failure it shows the server's reason, or a fixed message when there is no reply.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OftenCity;
import com.alvotia.suso56.ui.adapter.CityAdapter;

import java.util.List;

class OftenCityListener implements Response.Listener {
	final SelectAreaFragment fragment;

	OftenCityListener(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// Volley hands over an untyped object, and the raw cast assumes the request parsed a
		// BaseServerResponse.
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<List<OftenCity>> response) {

		if ((response != null) && (response.isSuccess())) {
			this.fragment.hideLoading();
			this.fragment.oftenCities = response.result;
			if (this.fragment.oftenCities != null) {
				this.fragment.oftenAdapter = new CityAdapter(this.fragment.oftenCities, this.fragment.getActivity());
				this.fragment.oftenList.setAdapter(this.fragment.oftenAdapter);

				if (!this.fragment.oftenCities.isEmpty()) {
					// The first city becomes the default selection in areaId and areaName, which
					// SelectAreaTopBarListener reads when confirming; an empty list leaves earlier
					// values untouched.
					this.fragment.areaId = fragment.oftenCities.get(0).getCityid();
					this.fragment.areaName = fragment.oftenCities.get(0).getCityname();
				}
			}

		} else {
			this.fragment.hideLoading();
			AppBaseActivity.showToast((response != null) ? response.reason : "常用城市请求失败");
		}
	}
}
