/*
 * Applies a page of questions to QuestionFragment. The result is turned into a list by
 * buildQuestionList and onLoadComplete(true) is signalled. The refresh flag, fixed at
 * construction, then chooses whether the list goes through BaseAdapterViewFragment.loadData or
 * fillList on the fragment's adapter. A failure shows a toast and calls onRefreshComplete instead.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QuestionResponse;

import java.util.List;

class QuestionListResponseListener
    implements Response.Listener
{

    QuestionListResponseListener(QuestionFragment questionFragment, boolean refresh)
    {
        this.questionFragment = questionFragment;
        // Each listener carries its own flag, so the choice between loadData and fillList is made
        // when the request is created, not when the reply arrives.
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQuestionListResponse((BaseServerResponse)obj);
    }

    public void handleQuestionListResponse(BaseServerResponse<QuestionResponse> response)
    {
        questionFragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            List list = questionFragment.buildQuestionList(response.result);
            questionFragment.onLoadComplete(true);
            if(refresh)
                BaseAdapterViewFragment.loadData(list, questionFragment.adapter);
            else
                BaseAdapterViewFragment.fillList(list, questionFragment.adapter);
            return;
        }
        String s;
        if(response != null)
            s = response.reason;
        else
            s = "\u8BF7\u6C42\u5931\u8D25\uFF01";
        AppBaseActivity.showToast(s);
        // onRefreshComplete runs only on failure; the success path signals completion through
        // onLoadComplete instead.
        questionFragment.onRefreshComplete();
    }

    final QuestionFragment questionFragment;
    final boolean refresh;
}
