/*
 * Volley error handler for QuestionFragment. It hides the loading indicator first and then reports
 * the network error through AppBaseActivity.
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
        questionFragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final QuestionFragment questionFragment;
}
