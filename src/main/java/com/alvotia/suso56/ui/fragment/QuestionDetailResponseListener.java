/*
 * Shows a fetched Question in QuestionDetailFragment. The loading indicator is hidden first. A
 * successful reply is passed to showQuestion and returns early; any other reply falls through to a
 * toast with the server reason or a fixed fallback.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Question;

class QuestionDetailResponseListener
    implements Response.Listener
{

    QuestionDetailResponseListener(QuestionDetailFragment questionDetailFragment)
    {
        this.questionDetailFragment = questionDetailFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQuestionDetailResponse((BaseServerResponse)obj);
    }

    public void handleQuestionDetailResponse(BaseServerResponse<Question> response)
    {
        questionDetailFragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            Question question = response.result;
            questionDetailFragment.showQuestion(question);
            // The early return keeps the toast below from running after a success.
            return;
        }
        String s;
        if(response != null)
            s = response.reason;
        else
            s = "\u8BF7\u6C42\u5931\u8D25\uFF01";
        AppBaseActivity.showToast(s);
    }

    final QuestionDetailFragment questionDetailFragment;
}
