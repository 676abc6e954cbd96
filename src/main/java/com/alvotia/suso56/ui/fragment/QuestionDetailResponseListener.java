package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Question;

class QuestionDetailResponseListener
    implements Response.Listener
{

    QuestionDetailResponseListener(QuestionDetailFragment questiondetailfragment)
    {
        questionDetailFragment = questiondetailfragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQuestionDetailResponse((BaseServerResponse)obj);
    }

    public void handleQuestionDetailResponse(BaseServerResponse<Question> baseserverresponse)
    {
        questionDetailFragment.hideLoading();
        if(baseserverresponse != null && baseserverresponse.isSuccess())
        {
            Question question = baseserverresponse.result;
            questionDetailFragment.showQuestion(question);
            return;
        }
        String s;
        if(baseserverresponse != null)
            s = baseserverresponse.reason;
        else
            s = "\u8BF7\u6C42\u5931\u8D25\uFF01";
        AppBaseActivity.showToast(s);
    }

    final QuestionDetailFragment questionDetailFragment;
}
