/*
 * Shows Message rows with avatar, title, date, expandable content and a delete label. Each
 * MessageViewHolder listens to both the delete label and the front area. A front click forwards
 * the message to MessageActionListener.onMessageClick. A delete click opens a confirmation dialog
 * whose positive button calls onMessageDelete through DeleteConfirmListener. Both callbacks look
 * up the message from the holder's position field at the moment of the click.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Message;
import com.alvotia.view.ExpandTextView;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.CustomDialog;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;

public class MessageAdapter extends BaseListAdapter<Message> {

    /**
     * An optional callback checked for null at each use. With none set, a front click does nothing
     * and a confirmed delete only closes the dialog.
     */
    MessageActionListener listener;

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.message_item, null);
            holder = new MessageViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // bind stores the position it receives so that the click handlers can look the message up
        // later.
        holder.bind(getItem(position), position);
        return convertView;
    }

    class MessageViewHolder implements View.OnClickListener {

        // Enclosing adapter, used by the delete confirmation listener
        final MessageAdapter adapter = MessageAdapter.this;
        private TextView deleteView;
        private View frontView;
        private RoundedImageView icon;
        private TextView title;
        private TextView time;
        private ExpandTextView content;
        /**
         * Position of the row this holder is currently bound to. It is updated on every bind, so
         * clicks on a recycled view reach the right message.
         */
        int position;

        private MessageViewHolder() {}

        public void initViews(View convertView) {
            deleteView = (TextView) convertView.findViewById(R.id.tv_del);
            // Listeners are set once at inflation with the holder itself as the handler. They stay
            // correct across rebinds because the holder tracks the position.
            deleteView.setOnClickListener(this);
            frontView = convertView.findViewById(R.id.fl_front);
            frontView.setOnClickListener(this);
            icon = (RoundedImageView) convertView.findViewById(R.id.iv_message_icon);
            title = (TextView) convertView.findViewById(R.id.tv_message_title);
            time = (TextView) convertView.findViewById(R.id.tv_message_time);
            content = (ExpandTextView) convertView.findViewById(R.id.tv_message_content);
        }

        public void bind(Message message, int position) {
            this.position = position;
            ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(message.getHead_pic()), icon);
            title.setText(message.getTitle());
            time.setText(TimeFormatter.formatDate(message.getAdd_time()));
            content.setText(message.getContent());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_del) {
                // The dialog texts are fixed strings, and only the positive button carries an
                // action.
                CustomDialog.CustomDialogBuilder dialog = new CustomDialog.CustomDialogBuilder(getContext());
                dialog.setTitle("提示");
                dialog.setMessage("确定删除该消息么？");
                dialog.setPositiveButton("确定", new DeleteConfirmListener(this));
                dialog.setNegativeButton("取消", null);
                dialog.create().show();
            } else if (v.getId() == R.id.fl_front) {
                if (listener != null)
                    listener.onMessageClick(getItem(position));
            }
        }
    }


    public interface MessageActionListener {
        void onMessageDelete(Message message);

        void onMessageClick(Message message);
    }
}
