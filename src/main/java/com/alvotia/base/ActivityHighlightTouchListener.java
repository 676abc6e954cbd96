/*
 * Captures the owner activity's positiveColorFilter at construction and applies it while a view is
 * pressed.
 */
package com.alvotia.base;

/**
 * 提亮：按下时套上 AppBaseActivity.positiveColorFilter。
 */
class ActivityHighlightTouchListener extends ColorFilterTouchListener {

	ActivityHighlightTouchListener(AppBaseActivity owner) {
		super(owner.positiveColorFilter);
	}
}
