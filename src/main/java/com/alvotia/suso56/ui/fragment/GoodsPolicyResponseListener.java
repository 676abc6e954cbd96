/*
 * Fills a GoodsPolicyFragment's list from the server reply: onResponse forwards to
 * handleGoodsPolicyResponse, which clears loading and, on success, stores the result in
 * policyList. It then either binds a GoodsPolicyAdapter and an item click listener, or shows the
 * empty view. The GoodsPolicyItemClickListener receives this listener, so it reaches the fragment
 * through the field here.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.GoodsPolicyBean;
import com.alvotia.suso56.ui.adapter.GoodsPolicyAdapter;

import java.util.List;

class GoodsPolicyResponseListener implements Response.Listener<BaseServerResponse<List<GoodsPolicyBean>>> {
    final GoodsPolicyFragment fragment;

    GoodsPolicyResponseListener(GoodsPolicyFragment fragment) {
        this.fragment = fragment;
    }

    public void handleGoodsPolicyResponse(BaseServerResponse<List<GoodsPolicyBean>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // Stored even when null or empty. The adapter and click listener are set only for a
            // non-empty list; otherwise they are cleared and the empty view shows.
            fragment.policyList = response.result;
            if (fragment.policyList != null && fragment.policyList.size() > 0) {
                // The adapter is handed the list now stored in policyList, the same reference the
                // fragment keeps.
                fragment.listView.setAdapter(new GoodsPolicyAdapter(fragment.getActivity(), fragment.policyList));
                fragment.listView.setOnItemClickListener(new GoodsPolicyItemClickListener(this));
            } else {
                fragment.listView.setAdapter(null);
                fragment.listView.setOnItemClickListener(null);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(BaseServerResponse<List<GoodsPolicyBean>> response) {
        handleGoodsPolicyResponse(response);
    }
}
