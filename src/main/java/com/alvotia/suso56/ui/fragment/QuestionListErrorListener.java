package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QuestionListErrorListener
    implements Response.ErrorListener
{

    QuestionListErrorListener(QuestionFragment questionfragment)
    {
        questionFragment = questionfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        questionFragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final QuestionFragment questionFragment;
}
