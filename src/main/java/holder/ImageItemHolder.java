/*
 * Binds a group title row in the question list: initViews finds the title view and bindData sets
 * it to the item's question text. No click listener is set, so the row does nothing on tap.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Question;

import viewholder.ViewHolder;

/**
 * 问题列表的分组标题行（type 1，如“热门问题”“常见问题”）：布局自带图标，这里只绑定标题，不可点击。
 */
public class ImageItemHolder extends ViewHolder<Question> {

	private TextView questionView;

	@Override
	public int getLayoutId() {
		return R.layout.layout_question_image_item;
	}

	@Override
	public void initViews(View itemView) {
		questionView = (TextView) itemView.findViewById(R.id.tv_question);
	}

	@Override
	public void bindData(Context context, int position, Question item, Object extra) {
		questionView.setText(item.getQuestion());
	}
}
