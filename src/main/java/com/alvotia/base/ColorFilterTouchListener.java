/*
 * Shows a pressed state by setting a color filter on touch down and clearing it on up or cancel.
 * onTouch always returns false, so click handling still runs.
 */
package com.alvotia.base;

import android.graphics.ColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 按下时给控件（图片，或其他控件的背景）套上滤镜，抬起或取消时去掉；不消费事件。
 */
class ColorFilterTouchListener implements View.OnTouchListener {
	private final ColorFilter pressedFilter;

	ColorFilterTouchListener(ColorFilter pressedFilter) {
		this.pressedFilter = pressedFilter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ColorFilter filter;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			filter = pressedFilter;
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			filter = null;
		} else {
			// Moves and other actions leave the filter unchanged.
			return false;
		}
		// An ImageView filters its image; other views filter their background, and a view with
		// neither gets no effect.
		if (v instanceof ImageView) {
			((ImageView) v).setColorFilter(filter);
		} else if (v.getBackground() != null) {
			v.getBackground().setColorFilter(filter);
		}
		return false;
	}
}
