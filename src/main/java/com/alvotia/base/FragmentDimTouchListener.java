package com.alvotia.base;

import android.graphics.ColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 变暗：按下时给控件套上 AppBaseFragment.negativeColorFilter，不消费事件。
 */
class FragmentDimTouchListener implements View.OnTouchListener {
	private final AppBaseFragment owner;

	FragmentDimTouchListener(AppBaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 按下时套上滤镜，抬起或取消时去掉
		ColorFilter filter;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			filter = owner.negativeColorFilter;
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			filter = null;
		} else {
			return false;
		}
		if (v instanceof ImageView) {
			((ImageView) v).setColorFilter(filter);
		} else if (v.getBackground() != null) {
			v.getBackground().setColorFilter(filter);
		}
		return false;
	}
}
