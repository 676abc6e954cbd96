/*
 * Displays one FAQ entry. The question id is read from the hosting intent and sent to ANSWER_URL,
 * and showQuestion writes the returned Question's text into the question and answer views.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Question;

import java.util.HashMap;

public class QuestionDetailFragment extends AppBaseFragment {
    private TextView questionView;
    private TextView answerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_detail;
    }

    @Override
    protected void initViews(View rootView) {
        // A missing extra yields id 0, which is still sent as the id parameter.
        long questionId = getActivity().getIntent().getLongExtra("question_id", 0);
        questionView = (TextView) rootView.findViewById(R.id.tv_question);
        answerView = (TextView) rootView.findViewById(R.id.tv_question_answer);
        loadQuestion(questionId);
    }

    /**
     * Package-visible so classes in this package can deliver the loaded Question. A null argument
     * leaves both views unchanged.
     */
    void showQuestion(Question question) {
        if (question != null) {
            questionView.setText(question.getQuestion());
            answerView.setText(question.getAnswer());
        }
    }

    private void loadQuestion(long questionId) {
        // The loading dialog goes up before the request, which is answered through
        // QuestionDetailResponseListener or QuestionDetailErrorListener.
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> values = new HashMap<>();
        values.put("id", questionId);

        QuestionDetailCallback request = new QuestionDetailCallback(this);
        RequestHelper.request(ApiUrls.ANSWER_URL,
                values,
                request,
                new QuestionDetailResponseListener(this),
                new QuestionDetailErrorListener(this));
    }
}
