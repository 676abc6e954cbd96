/*
 * Captures the owner AppBaseFragmentActivity's negativeColorFilter at construction and applies it
 * while pressed.
 */
package com.alvotia.base;

/**
 * 变暗：按下时套上 AppBaseFragmentActivity.negativeColorFilter。
 */
class FragmentActivityDimTouchListener extends ColorFilterTouchListener {

	FragmentActivityDimTouchListener(AppBaseFragmentActivity owner) {
		super(owner.negativeColorFilter);
	}
}
