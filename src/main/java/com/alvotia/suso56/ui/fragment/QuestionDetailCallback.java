/*
 * Typed response callback whose payload is a single Question, holding only a reference to its
 * QuestionDetailFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Question;

class QuestionDetailCallback extends app.parse.ResponseCallback<BaseServerResponse<Question>>
{

    QuestionDetailCallback(QuestionDetailFragment questionDetailFragment)
    {
        this.questionDetailFragment = questionDetailFragment;
    }

    final QuestionDetailFragment questionDetailFragment;
}
