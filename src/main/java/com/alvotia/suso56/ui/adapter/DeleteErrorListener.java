/*
 * Receives Volley failures from the route delete request that DistributionRouteAdapter's view
 * holder sends, and passes each error to AppBaseActivity.showNetworkError for display.
 */
package com.alvotia.suso56.ui.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DeleteErrorListener implements Response.ErrorListener {
    final DistributionRouteAdapter.DistributionRouteViewHolder holder;

    DeleteErrorListener(DistributionRouteAdapter.DistributionRouteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }
}
