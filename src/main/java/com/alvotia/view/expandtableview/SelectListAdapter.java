/*
 * A single-choice list adapter that draws one text row per item and stores the choice on the model
 * items themselves. Province, City, Area, CarBean and CarStyle rows show their name and get the
 * selected or unselected background according to their isSelected flag. Plain Strings get only
 * their text. A tap marks the tapped item selected and every other supported item unselected,
 * announces the data change, then passes the position to the OnSelectListener. The listener
 * classes in this package use that position to index their own lists, so this adapter's data order
 * must match theirs.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.CarBean;
import com.alvotia.suso56.model.CarStyle;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;

/**
 * 通用列表适应器，只适用于单选
 * 
 */
public class SelectListAdapter<T> extends BaseListAdapter<T> {

	/**
	 * State codes passed to each model's setSelect during a tap: 1 for the tapped item, 0 for
	 * every other item.
	 */
	private static final int SELECTED_STATE = 1;
	private static final int UNSELECTED_STATE = 0;

	/**
	 * Drawable resource ids for row backgrounds, resolved again on every bind. Although the
	 * constructor parameters are named as colours, the ids are loaded as drawables.
	 */
	private int selectedBgRes;
	private int unselectedBgRes;
	/**
	 * Optional. When it is null, taps still change the selection flags but nothing is notified.
	 */
	private OnSelectListener listener;

	public SelectListAdapter(Context context, int selectedColorRes,
			int unselectedColorRes) {
		super(context);
		selectedBgRes = selectedColorRes;
		unselectedBgRes = unselectedColorRes;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A recycled view without a ViewHolder tag is inflated again, so only rows built here are
		// reused.
		if (convertView == null || convertView.getTag() == null) {
			// Inflating with a null parent means the item root's layout params are not taken from
			// the list.
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.mutil_menu_item, null);
			holder = new ViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding also stores the position the holder reports on its next click.
		holder.bind(position);
		return convertView;
	}

	/**
	 * Holds one row's views and handles clicks on that row's root, so each row knows the position
	 * it was last bound to.
	 */
	private class ViewHolder implements View.OnClickListener {
		private TextView textView;
		private ImageView selectIcon;
		private View rootView;
		private int position;

		private void bindViews(View root) {
			textView = (TextView) root.findViewById(R.id.tv_content);
			selectIcon = (ImageView) root.findViewById(R.id.iv_select);
			rootView = root.findViewById(R.id.root);
			// Clicks are taken on the inner root view, which onClick matches by id.
			rootView.setOnClickListener(this);
		}

		@SuppressWarnings("deprecation")
		private void bind(int position) {
			this.position = position;
			if (getItem(position) instanceof Province) {
				textView.setText(((Province) getItem(position))
						.getProvince_name());
				if (((Province) getItem(position)).isSelected()) {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(selectedBgRes));
				} else {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(unselectedBgRes));
				}
			} else if (getItem(position) instanceof City) {
				textView.setText((((City) getItem(position)).getCity_name()));
				if (((City) getItem(position)).isSelected()) {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(selectedBgRes));
				} else {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(unselectedBgRes));
				}
			} else if (getItem(position) instanceof Area) {
				textView.setText((((Area) getItem(position)).getArea_name()));
				if (((Area) getItem(position)).isSelected()) {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(selectedBgRes));
				} else {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(unselectedBgRes));
				}
			} else if (getItem(position) instanceof String) {
				textView.setText(String.valueOf(getItem(position)));
			} else if (getItem(position) instanceof CarBean) {
				textView.setText(String.valueOf(((CarBean) getItem(position))
						.getName()));
				if (((CarBean) getItem(position)).isSelected()) {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(selectedBgRes));
				} else {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(unselectedBgRes));
				}
			} else if (getItem(position) instanceof CarStyle) {
				textView.setText(String.valueOf(((CarStyle) getItem(position))
						.getName()));
				if (((CarStyle) getItem(position)).isSelected()) {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(selectedBgRes));
				} else {
					rootView.setBackgroundDrawable(getContext().getResources()
							.getDrawable(unselectedBgRes));
				}
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.root:
				// Example: with three cities and a tap on row 1, setSelect receives 0 for items 0
				// and 2 and 1 for item 1.
				int total = getData().size();
				for (int i = 0; i < total; i++) {
					if (getData().get(i) instanceof Province) {
						if (position == i) {
							((Province) getData().get(i))
									.setSelect(SELECTED_STATE);
						} else {
							((Province) getData().get(i))
									.setSelect(UNSELECTED_STATE);
						}
					}
					if (getData().get(i) instanceof City) {
						if (position == i) {
							((City) getData().get(i)).setSelect(SELECTED_STATE);
						} else {
							((City) getData().get(i)).setSelect(UNSELECTED_STATE);
						}
					}
					if (getData().get(i) instanceof Area) {
						if (position == i) {
							((Area) getData().get(i)).setSelect(SELECTED_STATE);
						} else {
							((Area) getData().get(i)).setSelect(UNSELECTED_STATE);
						}
					}
					if (getData().get(i) instanceof CarBean) {
						if (position == i) {
							((CarBean) getData().get(i)).setSelect(SELECTED_STATE);
						} else {
							((CarBean) getData().get(i)).setSelect(UNSELECTED_STATE);
						}
					}
					if (getData().get(i) instanceof CarStyle) {
						if (position == i) {
							((CarStyle) getData().get(i)).setSelect(SELECTED_STATE);
						} else {
							((CarStyle) getData().get(i)).setSelect(UNSELECTED_STATE);
						}
					}
				}

				// The data change is announced before the listener runs, and the listeners here
				// may then refill other adapters.
				notifyDataSetChanged();
				if (listener != null) {
					listener.onSelect(position);
				}
				break;
			}
		}
	}

	/**
	 * Replaces any earlier listener. Passing null stops reporting.
	 */
	public void setListener(OnSelectListener onSelectListener) {
		listener = onSelectListener;
	}

	/**
	 * Receives the tapped row's position within this adapter's data.
	 */
	public static interface OnSelectListener {
		void onSelect(int position);
	}
}
