/*
 * Handles the nearby-cars reply for CollectCarsFragment. On success it stores the car list in the
 * fragment's nearCars and passes it to loadData when the constructor's refresh flag is true, or to
 * fillList when it is false. It then shows the empty view if the adapter has no rows and shows the
 * list if it has any. A null or failed reply shows the empty view and a toast with the server's
 * reason or a fallback message.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CarsNearbyBean;

import java.util.ArrayList;

class CarsNearbyListener implements Response.Listener {

    final CollectCarsFragment fragment;
    final boolean refresh;

    CarsNearbyListener(CollectCarsFragment f, boolean r) {
        fragment = f;
        refresh = r;
    }

    @Override
    public void onResponse(Object response) {
        // Volley supplies a plain Object, and this cast assumes the request was parsed into
        // BaseServerResponse<CarsNearbyBean>.
        handleCarsResponse((BaseServerResponse<CarsNearbyBean>) response);
    }

    public void handleCarsResponse(BaseServerResponse<CarsNearbyBean> response) {
        // The loader is hidden first, so it goes away on both the success path and the failure
        // path.
        fragment.hideLoading();

        if (response != null && response.isSuccess()) {
            fragment.nearCars = (ArrayList) response.result.getCar_list();
            fragment.onRefreshComplete();
            if (refresh) {
                BaseAdapterViewFragment.loadData(fragment.nearCars, fragment.carAdapter);
            } else {
                BaseAdapterViewFragment.fillList(fragment.nearCars, fragment.carAdapter);
            }

            if (fragment.carAdapter.getCount() == 0) {
                ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            }
            fragment.onRefreshComplete();
        } else {
            ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onRefreshComplete();
        }
    }

}
