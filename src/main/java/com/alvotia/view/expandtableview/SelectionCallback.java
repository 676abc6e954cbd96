/*
 * A callback pair for signalling that a choice was completed or reset.
 */
package com.alvotia.view.expandtableview;

public interface SelectionCallback {
	void onComplete();
	void onReset();
}
