/*
 * Renders each Comment into the comment_item layout through a CommentHolder, which is created once
 * per inflated view and stored in its tag. initViews finds the six views, and bind, called on
 * every getView, fills them from the comment at that position.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Comment;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;

/**
 * 评价列表：评价人头像和名字（匿名时不显示名字）、好评/中评/差评、标签、内容和评价时间
 */
public class CommentAdapter extends BaseListAdapter<Comment> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentHolder holder;
        // Views without a tag are inflated anew, so only views this adapter tagged are reused.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.comment_item, null);
            holder = new CommentHolder();
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        holder.bind(i);
        return view;
    }

    private class CommentHolder {
        private ImageView headImage;
        private TextView nameText, levelText, tagText, contentText, timeText;

        public void initViews(View view) {
            headImage = (ImageView) view.findViewById(R.id.iv_head);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            levelText = (TextView) view.findViewById(R.id.tv_comment_level);
            tagText = (TextView) view.findViewById(R.id.tv_comment_tag);
            contentText = (TextView) view.findViewById(R.id.tv_comment_content);
            timeText = (TextView) view.findViewById(R.id.tv_comment_time);
        }

        public void bind(int position) {
            Comment comment = getItem(position);
            // The head picture path goes through ApiUrls.ensureHttpUrl before ImageLoader shows it
            // in headImage.
            ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(comment.getHead_pic()), headImage);
            // comment_anonymous 为1时不显示评价人
            nameText.setText(comment.getComment_anonymous() == 1 ? "匿名用户" : comment.getName());
            // comment_level：1好评 2中评 3差评
            switch (comment.getComment_level()) {
                case 1:
                    levelText.setText("好评");
                    break;
                case 2:
                    levelText.setText("中评");
                    break;
                case 3:
                    levelText.setText("差评");
                    break;
                // Any other level, such as 0 or 4, clears the text, so a recycled row does not
                // keep the previous comment's level.
                default:
                    levelText.setText("");
                    break;
            }
            // Tag and content are set as given; a null value leaves the view empty.
            tagText.setText(comment.getComment_tag());
            contentText.setText(comment.getComment_content());
            // The add time is shown through TimeFormatter.format on every bind.
            timeText.setText(TimeFormatter.format(comment.getAdd_time()));
        }
    }
}
