/*
 * Adds no behaviour of its own: the dialog and its builder forward to EditInfoDialog and
 * EditInfoBuilder, and InputConfirmListener only gives TextConfirmListener another name.
 */
package com.alvotia.widget;

import android.content.Context;

/**
 * 输入框对话框，与 EditInfoDialog 同样的外观和按钮规则；确定按钮把输入内容（去掉首尾空格）交给
 * InputConfirmListener
 */
public class InputDialog extends EditInfoDialog {

	public InputDialog(Context context) {
		super(context);
	}

	public InputDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Same setters and create() as EditInfoBuilder. An InputConfirmListener is a
	 * TextConfirmListener, so setPositiveButton(String, listener) accepts it.
	 */
	public static class InputDialogBuilder extends EditInfoDialog.EditInfoBuilder {

		public InputDialogBuilder(Context context) {
			super(context);
		}

		public interface InputConfirmListener extends TextConfirmListener {
		}
	}

}
