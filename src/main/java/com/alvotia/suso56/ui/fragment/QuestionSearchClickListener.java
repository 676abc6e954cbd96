/*
 * Click handler that opens SearchQuestionActivity from QuestionFragment's activity. The clicked
 * view is ignored, so the same listener can be attached to any view that should start a search.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.SearchQuestionActivity;

class QuestionSearchClickListener
    implements View.OnClickListener
{

    QuestionSearchClickListener(QuestionFragment questionFragment)
    {
        this.questionFragment = questionFragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(questionFragment.getActivity(), SearchQuestionActivity.class);
        questionFragment.startActivity(intent);
    }

    final QuestionFragment questionFragment;
}
