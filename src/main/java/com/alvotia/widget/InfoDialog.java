/*
 * Adds no behaviour of its own: the dialog and its builder only pass their arguments on to
 * CustomDialog and CustomDialogBuilder.
 */
package com.alvotia.widget;

import android.content.Context;

/**
 * 说明提示框，与 CustomDialog 同样的外观和按钮规则，一般只设一个“知道了”按钮
 */
public class InfoDialog extends CustomDialog {

	public InfoDialog(Context context) {
		super(context);
	}

	public InfoDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Same setters and create() as CustomDialogBuilder.
	 */
	public static class InfoDialogBuilder extends CustomDialog.CustomDialogBuilder {

		public InfoDialogBuilder(Context context) {
			super(context);
		}
	}

}
