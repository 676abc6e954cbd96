/*
 * Captures the owner fragment's positiveColorFilter at construction and applies it while a view is
 * pressed.
 */
package com.alvotia.base;

/**
 * 提亮：按下时套上 AppBaseFragment.positiveColorFilter。
 */
class FragmentHighlightTouchListener extends ColorFilterTouchListener {

	FragmentHighlightTouchListener(AppBaseFragment owner) {
		super(owner.positiveColorFilter);
	}
}
