/*
 * Shows a question row and, when the row is tapped, opens QuestionDetailActivity with the
 * question's id as the "question_id" extra.
 */
package holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Question;
import com.alvotia.suso56.ui.QuestionDetailActivity;

import viewholder.ViewHolder;

/**
 * 问题列表的问题行（type 0）：显示问题，点击打开问题详情（按 question_id 加载答案）。
 */
public class TextItemHolder extends ViewHolder<Question> implements View.OnClickListener {

	private TextView questionView;
	private Context context;
	private Question question;

	@Override
	public int getLayoutId() {
		return R.layout.layout_question_text_item;
	}

	@Override
	public void initViews(View itemView) {
		questionView = (TextView) itemView.findViewById(R.id.tv_question);
		// The listener is set once per row view and reads whichever question was bound last, so a
		// reused row opens its current question.
		itemView.setOnClickListener(this);
	}

	@Override
	public void bindData(Context context, int position, Question item, Object extra) {
		// Kept for onClick, which starts the detail screen from this context.
		this.context = context;
		this.question = item;
		questionView.setText(item.getQuestion());
	}

	@Override
	public void onClick(View view) {
		// A tap before any bind does nothing.
		if (question == null) {
			return;
		}
		Intent intent = new Intent(context, QuestionDetailActivity.class);
		intent.putExtra("question_id", question.getId());
		context.startActivity(intent);
	}
}
