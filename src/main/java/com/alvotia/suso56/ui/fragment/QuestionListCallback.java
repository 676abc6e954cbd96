/*
 * Typed response callback whose payload is a QuestionResponse, holding only a reference to its
 * QuestionFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QuestionResponse;

class QuestionListCallback extends app.parse.ResponseCallback<BaseServerResponse<QuestionResponse>>
{

    QuestionListCallback(QuestionFragment questionFragment)
    {
        this.questionFragment = questionFragment;
    }

    final QuestionFragment questionFragment;
}
