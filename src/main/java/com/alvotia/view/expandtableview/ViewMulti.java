/*
 * Builds a three-column province, city and area picker laid out side by side. Each column is a
 * ListView over its own SelectListAdapter. Each adapter's listener object is constructed with this
 * view, so it can reach the package-private adapters, selection fields and selectListener here to
 * fill the next column and report the choice. Only the province column is filled at construction;
 * the other two start empty.
 */
package com.alvotia.view.expandtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选：省、市、区三列。点省填市列，点市填区列，点区上报三者
 */
public class ViewMulti extends LinearLayout {

	/**
	 * Kept as given and also passed to the province adapter's addItems; an empty list leaves every
	 * column empty.
	 */
	List<Province> provinces;
	/**
	 * Package-private, like the adapters below, so the listener classes in this package can reach
	 * them.
	 */
	Province selectedProvince;
	City selectedCity;
	SelectListAdapter<Province> provinceAdapter;
	SelectListAdapter<City> cityAdapter;
	SelectListAdapter<Area> areaAdapter;
	/**
	 * Told only when an area is tapped; null drops the choice.
	 */
	MultiSelectListener selectListener;

	public ViewMulti(Context context) {
		this(context, new ArrayList<Province>());
	}

	public ViewMulti(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(new ArrayList<Province>());
	}

	public ViewMulti(Context context, List<Province> provinces) {
		super(context);
		init(provinces);
	}

	private void init(List<Province> provinces) {
		this.provinces = provinces;
		setOrientation(HORIZONTAL);

		provinceAdapter = new SelectListAdapter<Province>(getContext(), android.R.color.white,
				android.R.color.transparent);
		provinceAdapter.addItems(provinces);
		provinceAdapter.setListener(new ProvinceSelectListener(this));
		addColumn(provinceAdapter, 0xFFEEEEEE);

		cityAdapter = new SelectListAdapter<City>(getContext(), android.R.color.white,
				android.R.color.transparent);
		cityAdapter.setListener(new CitySelectListener(this));
		addColumn(cityAdapter, 0xFFF5F5F5);

		areaAdapter = new SelectListAdapter<Area>(getContext(), android.R.color.darker_gray,
				android.R.color.transparent);
		areaAdapter.setListener(new AreaSelectListener(this));
		addColumn(areaAdapter, 0xFFFFFFFF);
	}

	/**
	 * Width 0 with weight 1 splits the row evenly, so each of the three columns gets a third of
	 * the width. A cache colour hint of 0 keeps the list from painting a solid colour behind rows
	 * while scrolling.
	 */
	private void addColumn(SelectListAdapter<?> adapter, int background) {
		ListView listView = new ListView(getContext());
		listView.setCacheColorHint(0);
		listView.setBackgroundColor(background);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
	}

	public void setOnSelectListener(MultiSelectListener listener) {
		this.selectListener = listener;
	}

	public interface MultiSelectListener {
		void onAreaSelected(Province province, City city, Area area);
	}
}
