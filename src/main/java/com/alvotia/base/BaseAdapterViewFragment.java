/*
 * Wires an adapter view into a fragment. initViews finds the container by getContainerId(), asks
 * createAdapter for an adapter, and then calls onContainerReady followed by bindAdapter. Static
 * helpers replace the contents of a list adapter or swap the cursor of a cursor adapter.
 */
package com.alvotia.base;

import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseAdapterViewFragment<A extends BaseAdapter, T extends ViewGroup> extends AppBaseFragment {

	private T container;

	private A adapter;

	@Override
	protected void initViews(View rootView) {
		container = findContainerView(rootView);
		// createAdapter runs even when the container is null. In that case onContainerReady and
		// bindAdapter are both skipped, and bindAdapter is also skipped when the adapter is null.
		adapter = createAdapter(container);
		if (container != null) {
			onContainerReady(container);
			if (adapter != null) {
				bindAdapter(container, adapter);
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected T findContainerView(View rootView) {
		return (T) rootView.findViewById(getContainerId());
	}

	protected void onContainerReady(T container) {
	}

	protected abstract int getContainerId();

	protected abstract A createAdapter(T container);

	protected abstract void bindAdapter(T container, A adapter);

	public T getContainer() {
		return container;
	}

	public A getAdapter() {
		return adapter;
	}

	/**
	 * clear runs before fillList, so the new list replaces the old rows; a null adapter is
	 * ignored.
	 */
	public static <T> void loadData(List<T> temp, BaseListAdapter<T> adapter) {
		if (adapter != null) {
			adapter.clear();
			fillList(temp, adapter);
		}
	}

	public static void swapCursor(Cursor cursor, CursorAdapter adapter) {
		if (adapter != null) {
			adapter.swapCursor(cursor);
		}
	}

	/**
	 * Expects a non-null adapter, unlike loadData.
	 */
	public static <T> void fillList(List<T> temp, BaseListAdapter<T> adapter) {
		adapter.addAll(temp);
	}
}
