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

    QuestionListResponseListener(QuestionFragment questionfragment, boolean flag)
    {
        questionFragment = questionfragment;
        refresh = flag;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQuestionListResponse((BaseServerResponse)obj);
    }

    public void handleQuestionListResponse(BaseServerResponse<QuestionResponse> baseserverresponse)
    {
        questionFragment.hideLoading();
        if(baseserverresponse != null && baseserverresponse.isSuccess())
        {
            List list = questionFragment.buildQuestionList(baseserverresponse.result);
            questionFragment.onLoadComplete(true);
            if(refresh)
                BaseAdapterViewFragment.loadData(list, questionFragment.adapter);
            else
                BaseAdapterViewFragment.fillList(list, questionFragment.adapter);
            return;
        }
        String s;
        if(baseserverresponse != null)
            s = baseserverresponse.reason;
        else
            s = "\u8BF7\u6C42\u5931\u8D25\uFF01";
        AppBaseActivity.showToast(s);
        questionFragment.onRefreshComplete();
    }

    final QuestionFragment questionFragment;
    final boolean refresh;
}
