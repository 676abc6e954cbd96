package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import viewholder.ViewHolderHelper;
import holder.ImageItemHolder;
import holder.TextItemHolder;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.model.Question;

/**
 * Each Question's type decides its row view: 0 for text, 1 for image, and anything else goes to
 * the base adapter.
 */
public class QuestionAdapter extends BaseListAdapter<Question> {
	private final static int VIEW_TYPE_FIRST = 0;
	private final static int VIEW_TYPE_SECOND = 1;

	public QuestionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View h = null;
		switch (getItemViewType(position)) {
		case VIEW_TYPE_FIRST:
			// A recycled view holding the other holder type has its tag cleared, and h stays null.
			// A mismatched view is then never handed to ViewHolderHelper.
			if (convertView != null && convertView.getTag() != null && (!(convertView.getTag() instanceof TextItemHolder))) {
				convertView.setTag(null);
			} else {
				h = convertView;
			}
			h = ViewHolderHelper.getView(getContext(), h, position, getItem(position), getListener(), TextItemHolder.class);
			break;
		case VIEW_TYPE_SECOND:
			if (convertView != null && convertView.getTag() != null && (!(convertView.getTag() instanceof ImageItemHolder))) {
				convertView.setTag(null);
			} else {
				h = convertView;
			}
			h = ViewHolderHelper.getView(getContext(), h, position, getItem(position), getListener(), ImageItemHolder.class);
			break;
		default:
			h = super.getView(position, convertView, parent);
			break;
		}
		return h;
	}

	@Override
	public int getItemViewType(int position) {
		// Types 0 and 1 are used as the view type; every other type shares view type 2.
		int type = getItem(position).getType();
		return (type == VIEW_TYPE_FIRST || type == VIEW_TYPE_SECOND) ? type : 2;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

}
