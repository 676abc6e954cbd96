/*
 * Handles a failed question-list request for a QuestionFragment by stepping its page counter back,
 * hiding its loading indicator and reporting the network error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QuestionListErrorListener
    implements Response.ErrorListener
{

    QuestionListErrorListener(QuestionFragment questionFragment)
    {
        this.questionFragment = questionFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // the next load asks for the failed page again
        questionFragment.page--;
        questionFragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    /**
     * The fragment whose page field this listener changes directly.
     */
    final QuestionFragment questionFragment;
}
