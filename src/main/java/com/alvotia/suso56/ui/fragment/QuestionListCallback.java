package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QuestionResponse;

class QuestionListCallback extends bn.a_2<BaseServerResponse<QuestionResponse>>
{

    QuestionListCallback(QuestionFragment questionfragment)
    {
        questionFragment = questionfragment;
    }

    final QuestionFragment questionFragment;
}
