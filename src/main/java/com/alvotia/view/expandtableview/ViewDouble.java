/*
 * Builds a two-column picker from a list of CarBean groups. The left ListView lists the groups,
 * the right one lists the CarStyle values of the chosen group, and a confirm button sits below.
 * CarBeanSelectListener, IndexSelectListener and DoubleConfirmClickListener are each given this
 * view. The constructor sets up only the adapters and the initial selection. setOnSelectListener
 * stores the DoubleSelectListener that receives the two indexes.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.model.CarBean;
import com.alvotia.suso56.model.CarStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉筛选：左列是筛选项（车长、车型……），右列是所选项的取值，点确定上报两列的序号
 */
public class ViewDouble extends LinearLayout {

	/**
	 * The list is kept as given, not copied; the constructors without a list pass an empty one.
	 */
	List<CarBean> carList;
	CarBean selectedCar;
	/**
	 * Indexes reported on confirm; both start at 0, the first entry of the first group.
	 */
	int carPosition;
	int stylePosition;
	SelectListAdapter<CarBean> carAdapter;
	SelectListAdapter<CarStyle> styleAdapter;
	DoubleSelectListener selectListener;

	public ViewDouble(Context context) {
		this(context, new ArrayList<CarBean>());
	}

	public ViewDouble(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(new ArrayList<CarBean>());
	}

	public ViewDouble(Context context, List<CarBean> carList) {
		super(context);
		init(carList);
	}

	private void init(List<CarBean> carList) {
		this.carList = carList;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);

		LinearLayout lists = new LinearLayout(getContext());
		lists.setOrientation(HORIZONTAL);

		carAdapter = new SelectListAdapter<CarBean>(getContext(), android.R.color.white,
				android.R.color.transparent);
		carAdapter.addItems(carList);
		carAdapter.setListener(new CarBeanSelectListener(this));
		// Grey left column and white right column, each half the width.
		addColumn(lists, carAdapter, 0xFFEEEEEE);

		styleAdapter = new SelectListAdapter<CarStyle>(getContext(), android.R.color.darker_gray,
				android.R.color.transparent);
		// The first group's values show until another group is tapped.
		if (!carList.isEmpty()) {
			selectedCar = carList.get(0);
			// getCarStyles gives an array, and Arrays.asList wraps it for addItems.
			styleAdapter.addItems(Arrays.asList(selectedCar.getCarStyles()));
		}
		styleAdapter.setListener(new IndexSelectListener(this));
		addColumn(lists, styleAdapter, 0xFFFFFFFF);

		addView(lists, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView confirmView = new TextView(getContext());
		confirmView.setText("确定");
		confirmView.setTextColor(Color.WHITE);
		confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		confirmView.setGravity(Gravity.CENTER);
		confirmView.setBackgroundColor(0xFFEE6716);
		confirmView.setOnClickListener(new DoubleConfirmClickListener(this));
		// The confirm bar is 44dp high and spans the full width.
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
				getResources().getDisplayMetrics());
		addView(confirmView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	private void addColumn(LinearLayout parent, SelectListAdapter<?> adapter, int background) {
		ListView listView = new ListView(getContext());
		listView.setCacheColorHint(0);
		listView.setBackgroundColor(background);
		listView.setAdapter(adapter);
		// Width 0 with weight 1 splits the row evenly between the columns; the height wraps the
		// list.
		parent.addView(listView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
	}

	public void setOnSelectListener(DoubleSelectListener listener) {
		this.selectListener = listener;
	}

	/**
	 * Gets the group's index in the list given to the constructor and the value's index in that
	 * group's styles.
	 */
	public interface DoubleSelectListener {
		void onSelected(int carPosition, int stylePosition);
	}
}
