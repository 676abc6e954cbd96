/*
 * Captures the owner AppBaseFragmentActivity's positiveColorFilter at construction and applies it
 * while a view is pressed.
 */
package com.alvotia.base;

/**
 * 提亮：按下时套上 AppBaseFragmentActivity.positiveColorFilter。
 */
class FragmentActivityHighlightTouchListener extends ColorFilterTouchListener {

	FragmentActivityHighlightTouchListener(AppBaseFragmentActivity owner) {
		super(owner.positiveColorFilter);
	}
}
