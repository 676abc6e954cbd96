/*
 * Volley error handler for QuestionDetailFragment. It hides the loading indicator before reporting
 * the network error through AppBaseActivity, so a failed fetch does not leave the screen busy.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QuestionDetailErrorListener
    implements Response.ErrorListener
{

    QuestionDetailErrorListener(QuestionDetailFragment questionDetailFragment)
    {
        this.questionDetailFragment = questionDetailFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        questionDetailFragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final QuestionDetailFragment questionDetailFragment;
}
