/*
 * Abstract adapter for type T rows that adds nothing itself: both constructors only pass the
 * context, and optionally the items, to BaseListAdapter.
 */
package com.alvotia.base;

import android.content.Context;

import java.util.List;

/**
 * 行视图由 ViewHolderHelper 按类型生成的适配器，附加对象经 getExtra() 交给各行。
 */
public abstract class TypedListAdapter<T> extends BaseListAdapter<T> {

	public TypedListAdapter(Context context) {
		super(context);
	}

	public TypedListAdapter(Context context, List<T> items) {
		super(context, items);
	}
}
