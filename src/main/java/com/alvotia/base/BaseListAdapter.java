/*
 * Backs a list view with a list and refreshes it after every change, since each mutating method
 * ends with notifyDataSetChanged. The list passed in is used directly, not copied, so outside
 * changes to it show up here without a refresh.
 */
package com.alvotia.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表、Context 和一个附加对象（通常是行内控件的监听器）。
 * 增删数据后自动刷新列表。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final Context context;
	private final List<T> items;
	private Object extra;

	public BaseListAdapter(Context context) {
		this(context, null);
	}

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		// A null list becomes a fresh empty ArrayList, so the adapter never works on null.
		this.items = items != null ? items : new ArrayList<T>();
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it are added or removed.
		return position;
	}

	/**
	 * 子类没有处理的行返回复用的 View 或一个空 View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView != null ? convertView : new View(context);
	}

	/**
	 * getData, getList and getItems return the same live list; editing it directly skips
	 * notifyDataSetChanged.
	 */
	public List<T> getData() {
		return items;
	}

	public List<T> getList() {
		return items;
	}

	public List<T> getItems() {
		return items;
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void addAll(List<T> list) {
		if (list != null) {
			items.addAll(list);
		}
		// Refreshes even when list is null.
		notifyDataSetChanged();
	}

	public void clearItems() {
		clear();
	}

	public void addItems(List<T> list) {
		addAll(list);
	}

	public void remove(T item) {
		// Removes only the first element equal to item, by equals.
		items.remove(item);
		notifyDataSetChanged();
	}

	/**
	 * getExtra and getListener read the same field.
	 */
	public Object getExtra() {
		return extra;
	}

	public Object getListener() {
		return extra;
	}
}
