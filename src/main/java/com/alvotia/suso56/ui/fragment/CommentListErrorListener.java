/*
 * Handles a failed comment-list request: it steps the fragment's page counter back by one, hides
 * the loading indicator and shows the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CommentListErrorListener implements Response.ErrorListener {

    final CommentFragment fragment;

    CommentListErrorListener(CommentFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.page--;

        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
