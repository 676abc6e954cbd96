/*
 * Captures the owner activity's negativeColorFilter at construction and applies it while pressed.
 */
package com.alvotia.base;

/**
 * 变暗：按下时套上 AppBaseActivity.negativeColorFilter。
 */
class ActivityDimTouchListener extends ColorFilterTouchListener {

	ActivityDimTouchListener(AppBaseActivity owner) {
		super(owner.negativeColorFilter);
	}
}
