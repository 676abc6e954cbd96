package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QuestionDetailErrorListener
    implements Response.ErrorListener
{

    QuestionDetailErrorListener(QuestionDetailFragment questiondetailfragment)
    {
        questionDetailFragment = questiondetailfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        questionDetailFragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final QuestionDetailFragment questionDetailFragment;
}
