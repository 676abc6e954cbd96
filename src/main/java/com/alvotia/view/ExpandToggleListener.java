/*
 * Click handler that switches between full and collapsed text height. It animates the content from
 * its current height to a target based on line height, and rotates the icon 180 degrees alongside,
 * both over 350 ms.
 */
package com.alvotia.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 描述：展开动画 <br>
 */
class ExpandToggleListener implements View.OnClickListener{
    boolean expanded;
	/**
	 * 外部类
	 */
	final ExpandTextView expandText;

	ExpandToggleListener(ExpandTextView et) {
		expandText = et;
	}

	@Override
	public void onClick(View v) {
		this.expanded = !expanded;

		
		expandText.contentView.clearAnimation();
		final int deltaValue;
		// Clearing any running animation before reading the live height lets a click mid-animation
		// reverse from the current frame.
		final int startValue = expandText.contentView.getHeight();
		if (expanded) {
			// Example: line height 40, 10 lines and a current height of 120 give a delta of 280.
			// Collapsing with collapsedLines 3 from 400 gives -280.
			deltaValue = expandText.contentView.getLineHeight() * expandText.contentView.getLineCount() - startValue;

			RotateAnimation animation = new RotateAnimation(0f, 180f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(350);
			animation.setFillAfter(true);
			expandText.expandIcon.startAnimation(animation);
		} else {
			deltaValue = expandText.contentView.getLineHeight() * expandText.collapsedLines - startValue;

			RotateAnimation animation = new RotateAnimation(180f, 0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(350);
			animation.setFillAfter(true);
			expandText.expandIcon.startAnimation(animation);
		}
		Animation a = new ExpandAnimation(this, startValue, deltaValue);
		a.setDuration(350);
		expandText.contentView.startAnimation(a);
	}
}
