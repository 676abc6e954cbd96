package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperUsualGoodsListErrorListener implements Response.ErrorListener {
    final boolean refresh;
    final ShipperUsualGoodsFragment fragment;

    ShipperUsualGoodsListErrorListener(ShipperUsualGoodsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The page counter is stepped back so the next load asks for the failed page again instead
        // of skipping it.
        fragment.page -= 1;
        fragment.hideLoading();
        // The refresh flag is passed on so the failure is handled for the same load kind that was
        // requested.
        fragment.onLoadFailed(refresh);
        AppBaseActivity.showNetworkError(error);
    }
}
