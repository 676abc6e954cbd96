/*
 * Loads a successful route list into DriverProfileFragment's adapter and reports
 * onLoadComplete(true), since the routes arrive in a single reply. It then shows or hides
 * commonRouteLabel depending on the list; a failed reply only shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class ProfileRouteListener implements Response.Listener {

    ProfileRouteListener(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleRouteResponse((BaseServerResponse)response);
    }

    public void handleRouteResponse(BaseServerResponse<List<Route>> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            List result = response.result;
            BaseAdapterViewFragment.loadData(result, this.fragment.adapter);
            this.fragment.onLoadComplete(true);
            // 8 and 0 are View.GONE and View.VISIBLE. An empty list hides the label; a null result
            // or a non-empty list leaves it visible.
            this.fragment.commonRouteLabel.setVisibility(result != null && result.size() == 0?8: 0);
        } else {
            AppBaseActivity.showToast(response == null?"请求失败": response.reason);
        }

    }

    final DriverProfileFragment fragment;


}
