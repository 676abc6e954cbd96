/*
 * Shows a chat history list. Each ChatHistoryBean becomes either an outgoing or an incoming
 * bubble, chosen by its is_send value, and either plain text or a shared location, chosen by its
 * style. getView builds a new row on every call instead of recycling, then fills the avatar and
 * content. For a location it parses the content as JSON, maps it into a ChatAddrBean and makes the
 * address clickable through a listener that opens the map screen. The context field is
 * package-visible so those listeners can start that activity.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.ApiUrls;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ChatAddrBean;
import com.alvotia.suso56.model.ChatHistoryBean;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天记录的适配器
 */
public class ChatHistoryAdapter extends BaseAdapter{

    /**
     * The list is read on every call, so changes to it appear once the owner calls
     * notifyDataSetChanged.
     */
    private List<ChatHistoryBean> chatHistory;
    private LayoutInflater inflater;
    Context context;

    public ChatHistoryAdapter(Context context, List<ChatHistoryBean> chatHistory) {
        this.chatHistory = chatHistory;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return chatHistory.size();
    }

    @Override
    public Object getItem(int position) {
        return chatHistory.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // is_send doubles as the view type: 1 selects the outgoing layout and 0 the incoming one
        // in getView.
        return chatHistory.get(position).getIs_send();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Discarding convertView means every row is inflated anew, so a recycled outgoing view can
        // never end up showing an incoming message, or the reverse.
        convertView = null;
        if (getItemViewType(position) == 1) {
            convertView = inflater.inflate(R.layout.layout_chat_out_item, null);

            RoundedImageView headIcon = (RoundedImageView) convertView.findViewById(R.id.iv_head);
            TextView content = (TextView) convertView.findViewById(R.id.tv_content);
            TextView location = (TextView) convertView.findViewById(R.id.tv_location);

            // Style 1 is text: the location view is hidden and the content is shown as it is.
            if (chatHistory.get(position).getStyle() == 1) {
                location.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(chatHistory.get(position).getHead_pic()), headIcon);
                content.setText(chatHistory.get(position).getContent());
            } else if (chatHistory.get(position).getStyle() == 2) {
                content.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(chatHistory.get(position).getHead_pic()), headIcon);
                try {
                    JSONObject object = new JSONObject(chatHistory.get(position).getContent());
                    // org.json's getString throws JSONException when a key is absent. A payload
                    // missing address, map_w or map_j therefore lands in the catch, and the row
                    // keeps its layout text with no click listener.
                    if (object.getString("address") != null && object.getString("map_w") != null && object.getString("map_j") != null) {
                        // The same content is then decoded a second time by Gson into
                        // ChatAddrBean, which supplies both the address text and the coordinates
                        // for the map.
                        ChatAddrBean addrBean = new Gson().fromJson(chatHistory.get(position).getContent(), ChatAddrBean.class);
                        location.setText(addrBean.getAddress());

                        // Sent messages get ChatOutLocationListener; the incoming branch uses
                        // ChatInLocationListener, which opens the same screen.
                        location.setOnClickListener(new ChatOutLocationListener(this, addrBean));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (getItemViewType(position) == 0) {
            // The incoming branch repeats the outgoing logic but inflates the incoming layout.
            convertView = inflater.inflate(R.layout.layout_chat_in_item, null);

            RoundedImageView headIcon = (RoundedImageView) convertView.findViewById(R.id.iv_head);
            TextView content = (TextView) convertView.findViewById(R.id.tv_content);
            TextView location = (TextView) convertView.findViewById(R.id.tv_location);

            if (chatHistory.get(position).getStyle() == 1) {
                location.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(chatHistory.get(position).getHead_pic()), headIcon);
                content.setText(chatHistory.get(position).getContent());
            } else if (chatHistory.get(position).getStyle() == 2) {
                content.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(chatHistory.get(position).getHead_pic()), headIcon);
                try {
                    JSONObject object = new JSONObject(chatHistory.get(position).getContent());
                    // The same key check applies: a missing key throws and skips the address and
                    // listener.
                    if (object.getString("address") != null && object.getString("map_w") != null && object.getString("map_j") != null) {
                        ChatAddrBean addrBean = new Gson().fromJson(chatHistory.get(position).getContent(), ChatAddrBean.class);
                        location.setText(addrBean.getAddress());

                        location.setOnClickListener(new ChatInLocationListener(this, addrBean));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        return convertView;
    }

    private class ChatHolder {
        public RoundedImageView avatarView;
        public TextView contentView;
    }
}
