/*
 * Shows contacts in the given layout. The constructor builds a letter index once, mapping each
 * first head letter to the first position where it occurs. bindData uses that index to show a
 * letter heading only on the first row of each group, and setListener hands the same map and list
 * to the screen.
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
import com.alvotia.suso56.model.ContactBean;

import app.common.ApiUrls;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友列表的适配器。列表须已按首字母排序：每组首字母只在第一项上显示字母标题，
 * 字母索引（字母 -> 第一项的位置）通过 ContactLoadListener 交给界面。
 */
public class ContactAdapter extends BaseListAdapter<ContactBean> {

    private final int layoutRes;
    /**
     * Both index structures are filled only by buildIndex in the constructor, so they describe the
     * list as it was at that moment.
     */
    private final Map<String, Integer> letterPositions = new HashMap<String, Integer>();
    private final List<String> letters = new ArrayList<String>();

    public ContactAdapter(Context context, List<ContactBean> contacts, int layoutRes) {
        super(context, contacts);
        this.layoutRes = layoutRes;
        // Must come after super, because buildIndex reads the items through getCount and getItem.
        buildIndex();
    }

    /**
     * 字母索引加载完成的回调
     */
    public interface ContactLoadListener {
        void onIndexLoaded(Map<String, Integer> letterPositions, List<String> letters);
    }

    /**
     * 设置监听，并立即交出当前列表的字母索引
     */
    public void setListener(ContactLoadListener listener) {
        if (listener != null) {
            // The map and list are passed as the adapter's own objects, not copies, and the
            // listener itself is not kept.
            listener.onIndexLoaded(letterPositions, letters);
        }
    }

    /**
     * 记录每个首字母第一次出现的位置，字母按列表中的顺序排列
     */
    private void buildIndex() {
        // Example: letters A, A, B, D, D give letterPositions {A=0, B=2, D=3} and letters [A, B,
        // D].
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getFirstHeadLetter();
            // Only the first occurrence of a letter is recorded, so a letter that reappears later
            // in the list gets no heading there.
            if (!letterPositions.containsKey(letter)) {
                letterPositions.put(letter, i);
                letters.add(letter);
            }
        }
    }

    private class ContactViewHolder {
        private TextView catalogView;
        private ImageView headView;
        private TextView nameView;

        private void bindViews(View root) {
            catalogView = (TextView) root.findViewById(R.id.tv_catalog);
            headView = (ImageView) root.findViewById(R.id.iv_head);
            nameView = (TextView) root.findViewById(R.id.tv_name);
        }

        private void bindData(int position) {
            ContactBean contact = getItem(position);
            String letter = contact.getFirstHeadLetter();
            // 只在该字母的第一项上显示字母标题
            if (letterPositions.get(letter) != null && letterPositions.get(letter) == position) {
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText(letter);
            } else {
                // Later rows of a group hide the heading with GONE, so it takes no space.
                catalogView.setVisibility(View.GONE);
            }
            nameView.setText(contact.getName());
            ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(contact.getHeadUrl()), headView);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ContactViewHolder holder;
        // A tagged view is reused as it is; only a view without a tag is inflated from layoutRes.
        if (view != null && view.getTag() != null) {
            holder = (ContactViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            holder = new ContactViewHolder();
            holder.bindViews(view);
            view.setTag(holder);
        }
        holder.bindData(position);
        return view;
    }
}
