/*
 * Fills ReleaseCarSourceFragment's start and finish locations from a route reply. After loading is
 * hidden, a success takes the first Route, if there is one. It writes each end's province, city
 * and area names, joined by 一, into a text view and stores one region id per end. A null or empty
 * list blanks both texts and leaves the ids unchanged. A failure shows the server's reason or a
 * fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class RouteListener implements Response.Listener {
	final ReleaseCarSourceFragment fragment;

	RouteListener(ReleaseCarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<List<Route>> response) {
		this.fragment.hideLoading();
		if ((response != null) && (response.isSuccess())) {

			Route route = (response.result != null && !response.result.isEmpty()) ? response.result.get(0) : null;
			// Assumes goods_start and goods_end each carry province, city and area objects, since
			// every getter in the chain is dereferenced.
			this.fragment.startLocationView.setText(
					route != null
							? String.format("%s一%s一%s",
									new Object[] { route.getGoods_start().getProvince().getRegion_name(),
											route.getGoods_start().getCity().getRegion_name(),
											route.getGoods_start().getArea().getRegion_name() }) : "");

			this.fragment.finishLocationView.setText(
					route != null
							? String.format("%s一%s一%s",
									new Object[] { route.getGoods_end().getProvince().getRegion_name(),
											route.getGoods_end().getCity().getRegion_name(),
											route.getGoods_end().getArea().getRegion_name() }) : "");

			// Use the most specific region id that is set: area, then city, then province.
			if (route != null) {
				// Example: area id 0, city id 15 and province id 3 give startAreaId 15; the
				// province id is used only when area and city are both 0.
				if(route.getGoods_start().getArea().getRegion_id()==0){
					if(route.getGoods_start().getCity().getRegion_id() == 0)
						this.fragment.startAreaId = route.getGoods_start().getProvince().getRegion_id();
					else{
						this.fragment.startAreaId = route.getGoods_start().getCity().getRegion_id();
					}
				}else{
					this.fragment.startAreaId = route.getGoods_start().getArea().getRegion_id();
				}
			}
			
			if (route != null) {
				if(route.getGoods_end().getArea().getRegion_id()==0){
					if(route.getGoods_end().getCity().getRegion_id() == 0)
						this.fragment.finishAreaId = route.getGoods_end().getProvince().getRegion_id();
					else
						this.fragment.finishAreaId = route.getGoods_end().getCity().getRegion_id();
				}else{
					this.fragment.finishAreaId = route.getGoods_end().getArea().getRegion_id();
				}
					
			}

		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "上传失败");
		}
	}
}
