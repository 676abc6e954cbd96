package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * A request failure hides loading and shows the network error. The fragment stays open.
 */
class SubmitAddOrderErrorListener implements Response.ErrorListener {

    final SubmitGoodsInfoFragment fragment;

    SubmitAddOrderErrorListener(SubmitGoodsInfoFragment submitgoodsinfofragment) {
        fragment = submitgoodsinfofragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyerror);
    }
}
