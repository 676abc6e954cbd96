/*
 * Shows a user's routes in DispatchFragment by setting a new SimpleRouteAdapter on the fragment's
 * commentList view and switching the common-route label. It never hides a loading indicator. A
 * failed or null reply only shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.ui.adapter.SimpleRouteAdapter;

import java.util.List;

class RouteListListener implements Response.Listener<BaseServerResponse<List<Route>>> {
    final DispatchFragment fragment;
    RouteListListener(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(BaseServerResponse<List<Route>> response) {
        handleRouteListResult(response);
    }

    public void handleRouteListResult(BaseServerResponse<List<Route>> response)
    {
        if (response != null && response.isSuccess())
        {
            List<Route> result = response.result;
            fragment.commentList.setAdapter(new SimpleRouteAdapter(fragment.getActivity(), result));
            // The label is hidden only when the result is a non-null empty list. A null result, or
            // one with routes, keeps the label visible.
            fragment.commonRouteLabel.setVisibility(result == null || result.size() != 0? View.VISIBLE: View.GONE);

        }
        else
        {
            AppBaseActivity.showToast(response != null? response.reason: "请求失败");
        }
    }
}
