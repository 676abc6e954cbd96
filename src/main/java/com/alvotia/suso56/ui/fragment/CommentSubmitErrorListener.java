/*
 * Handles a failed comment submission: it hides the loading indicator and shows the Volley error
 * through AppBaseActivity, and the fragment is not finished.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CommentSubmitErrorListener implements Response.ErrorListener {

    final CommentDriverFragment fragment;

    CommentSubmitErrorListener(CommentDriverFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
