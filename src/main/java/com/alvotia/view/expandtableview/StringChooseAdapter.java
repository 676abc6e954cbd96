/*
 * An ArrayAdapter of strings that shows each entry as a tappable text row and highlights the
 * chosen value. Each constructor sets only one backing store, a List or an array, and every lookup
 * checks which one is present. The selection is kept as both a position and the chosen string, and
 * rows are highlighted by comparing their value to that string, so duplicate strings are all
 * highlighted. Taps go through ChooseItemClickListener, which updates the selection and then calls
 * the OnItemClickListener.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;

import java.util.List;

public class StringChooseAdapter extends ArrayAdapter<String> {

	/**
	 * A value of -1 means nothing is chosen. The field is package-visible so
	 * ChooseItemClickListener can write it.
	 */
	int selectedPosition = -1;
	/**
	 * Highlighting compares row values to this string, not to the position.
	 */
	private String selectedValue = "";
	private Drawable selectedDrawable;
	private int unselectedBgRes;
	private List<String> items;
	private String[] itemArray;
	private View.OnClickListener clickListener;
	OnItemClickListener itemClickListener;
	private Context context;
	private float textSize;

	public StringChooseAdapter(Context context, List<String> items,
			int selectedRes, int unselectedRes) {

		super(context, R.layout.empty_layout, items);
		this.context = context;
		this.items = items;
		// The selected drawable is resolved once and shared by every selected row, while the
		// unselected one is fetched for each row.
		selectedDrawable = this.context.getResources().getDrawable(selectedRes);
		unselectedBgRes = unselectedRes;
		initListener();
	}

	public StringChooseAdapter(Context context, String[] itemArray,
			int selectedRes, int unselectedRes) {
		super(context, R.layout.empty_layout, itemArray);
		this.context = context;
		this.itemArray = itemArray;
		selectedDrawable = this.context.getResources().getDrawable(selectedRes);
		unselectedBgRes = unselectedRes;
		initListener();
	}

	private void initListener() {
		clickListener = new ChooseItemClickListener(this);
	}

	/**
	 * A position past the end is ignored and the old selection stays. Example: with 3 items,
	 * setSelection(5) changes nothing, while setSelection(2) selects the third row and redraws.
	 */
	public void setSelection(int position) {
		if (items != null && position < items.size()) {
			this.selectedPosition = position;
			this.selectedValue = items.get(position);
			notifyDataSetChanged();
		} else if (itemArray != null && position < itemArray.length) {
			this.selectedPosition = position;
			this.selectedValue = itemArray[position];
			notifyDataSetChanged();
		}

	}

	/**
	 * Unlike setSelection, this stores the position even when it is out of range and does not
	 * redraw, so the caller must refresh the list.
	 */
	public void selectWithoutNotify(int position) {
		this.selectedPosition = position;
		if (items != null && position < items.size()) {
			this.selectedValue = items.get(position);
		} else if (itemArray != null && position < itemArray.length) {
			selectedValue = itemArray[position];
		}
	}

	/**
	 * Returns -1 when the stored position is past the end of the backing data, for example after
	 * the data shrank.
	 */
	public int getSelectedPosition() {

		if (itemArray != null && selectedPosition < itemArray.length) {
			return selectedPosition;
		}
		if (items != null && selectedPosition < items.size()) {
			return selectedPosition;
		}
		return -1;
	}

	/**
	 * Applied in sp on every bind. The field is 0 until this is called.
	 */
	public void setTextSize(float size) {
		this.textSize = size;
	}

	@Override
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// Any convertView is reused as a TextView, so the choose_item root must be a TextView.
		if (convertView == null) {
			textView = (TextView) LayoutInflater.from(context).inflate(
					R.layout.choose_item, parent, false);
		} else {
			textView = (TextView) convertView;
		}
		// The tag carries the position for ChooseItemClickListener.
		textView.setTag(position);

		String value = "";
		if (items != null) {
			if (position < items.size()) {
				value = items.get(position);
			}
		} else if (itemArray != null && position < itemArray.length) {
			value = itemArray[position];
		}
		// An entry containing 不限 shows only that word, but the highlight check below still
		// compares the full value.
		if(value.contains("不限")){
			textView.setText("不限");
		}else{
		textView.setText(value);
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		if (selectedValue != null && selectedValue.equals(value)) {
			textView.setBackgroundDrawable(selectedDrawable);
		} else {
			textView.setBackgroundDrawable(context.getResources().getDrawable(
					unselectedBgRes));
		}
		// Padding is given in pixels, not dp.
		textView.setPadding(20, 0, 0, 0);
		textView.setOnClickListener(clickListener);
		return textView;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Called with the tapped row view and its position, after the adapter's selection has already
	 * been updated.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
