/*
 * Captures the owner fragment's negativeColorFilter at construction and applies it while pressed.
 */
package com.alvotia.base;

/**
 * 变暗：按下时套上 AppBaseFragment.negativeColorFilter。
 */
class FragmentDimTouchListener extends ColorFilterTouchListener {

	FragmentDimTouchListener(AppBaseFragment owner) {
		super(owner.negativeColorFilter);
	}
}
