/*
 * Dialog holding a password field plus up to three buttons, put together by a builder. The builder
 * stores the title, message, button texts and listeners. create inflates the layout, binds the
 * views and shows or hides each button and its separator line according to which texts are set. It
 * wires clicks to the Pwd listener classes, which read the builder's fields when clicked. create
 * returns the dialog without showing it.
 */
package com.alvotia.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

/**
 * 密码对话框
 * 
 */
public class PasswordDialog extends Dialog {

	public PasswordDialog(Context context, int theme) {
		super(context, theme);
	}

	public PasswordDialog(Context context) {
		super(context);
	}

	@SuppressLint("WrongViewCast")
	public static class PasswordBuilder {

		private Context context;
		private String title;
		private String message;
		private String positiveText;
		/**
		 * Package-private so the Pwd click listener classes can read it at click time.
		 */
		DialogInterface.OnClickListener positiveListener;
		private String negativeText;
		DialogInterface.OnClickListener negativeListener;
		private String neutralText;
		DialogInterface.OnClickListener neutralListener;
		/**
		 * Set by bindViews during create and read by PwdConfirmClickListener, so it refers to the
		 * field from the most recent create call.
		 */
		ClearEditText passwordInput;
		PasswordInputListener inputListener;

		public interface PasswordInputListener {
			void onInput(String password);
		}

		private View customView;
		private String inputHint;
		private String inputValue;
		private String subMessage;
		private String unusedText;

		private TextView titleView;
		private TextView messageView;
		private TextView cancelView;		//取消
		private LinearLayout singleLine;	//单条线
		private TextView neutralView;		//中间按钮
		private LinearLayout secondLine;
		private TextView confirmView;

		public PasswordBuilder(Context context) {
			this.context = context;
		}

		public PasswordBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public PasswordBuilder setMessage(int message) {
			// The cast to String holds only when the resource text carries no styling, because
			// getText can return another CharSequence type for styled text.
			this.message = (String) context.getText(message);
			return this;
		}

		public PasswordBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public PasswordBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public PasswordBuilder setCustomView(View v) {
			this.customView = v;
			return this;
		}

		public PasswordBuilder setPositiveButton(int positiveText,
				OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveText);
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Sets an input listener that the confirm click prefers over a plain click listener. The
		 * text it receives comes from the password field.
		 */
		public PasswordBuilder setPositiveButton(String positiveText, PasswordInputListener listener) {
			this.positiveText = positiveText;
			this.inputListener = listener;
			return this;
		}

		public PasswordBuilder setNegativeButton(int negativeText,
				OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeText);
			this.negativeListener = listener;
			return this;
		}

		public PasswordBuilder setNegativeButton(String negativeText,
				OnClickListener listener) {
			this.negativeText = negativeText;
			this.negativeListener = listener;
			return this;
		}

		public PasswordBuilder setNeutralButton(String neutralText,
				OnClickListener listener) {
			this.neutralText = neutralText;
			this.neutralListener = listener;
			return this;
		}

		public PasswordBuilder setNeutralButton(int neutralText,
				OnClickListener listener) {
			this.neutralText = (String) context.getText(neutralText);
			this.neutralListener = listener;
			return this;
		}

		/**
		 * 绑定控件
		 * @param layout
		 */
		private void bindViews(View layout) {
			titleView = ((TextView) layout.findViewById(R.id.tv_title));
			// The title is written as stored, and a null title gives an empty view.
			titleView.setText(title);
			messageView = ((TextView) layout.findViewById(R.id.tv_message));
			// create replaces this message text later when message is non-null.
			messageView.setText(subMessage);

			passwordInput = (ClearEditText) layout.findViewById(R.id.et_pwd);
			cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
			singleLine = (LinearLayout) layout.findViewById(R.id.single_line);
			neutralView = (TextView) layout.findViewById(R.id.tv_neutral);
			secondLine = (LinearLayout) layout.findViewById(R.id.second_line);
			confirmView = (TextView) layout.findViewById(R.id.tv_confirm);
			// An empty or null text leaves the layout's confirm label here. create sets the label
			// again whenever the text is non-null.
			if (!TextUtils.isEmpty(positiveText)) {
				confirmView.setText(positiveText);
			}
		}

		@SuppressLint("WrongViewCast")
        public PasswordDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final PasswordDialog dialog = new PasswordDialog(context, R.style.mystyle);
			View layout = inflater.inflate(R.layout.pwd_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			//绑定控件
			bindViews(layout);
			//若按钮数为三个
			if (neutralText != null && positiveText != null && negativeText != null) {
				// The neutral button needs all three texts. With fewer, the button and its
				// separator line are hidden, so confirm and cancel alone give a two-button row.
				neutralView.setText(neutralText);
				neutralView.setOnClickListener(new PwdNeutralClickListener(this, dialog));
			} else {
				neutralView.setVisibility(View.GONE);
				singleLine.setVisibility(View.GONE);
			}

			// set the confirm button
			if (positiveText != null) {
				confirmView.setText(positiveText);
				// Attached only when confirm text exists. The click then dismisses the dialog and
				// either reports the input or calls the plain listener.
				confirmView.setOnClickListener(new PwdConfirmClickListener(this, dialog));
			} else {
				// if no confirm button just set the visibility to GONE
				confirmView.setVisibility(View.GONE);
				// With confirm hidden, the cancel button takes the single-button background.
				secondLine.setVisibility(View.GONE);
				cancelView.setBackgroundResource(R.drawable.single_btn_select);
			}
			// set the cancel button
			if (negativeText != null) {
				// The handler is attached whenever cancel text exists, even with a null listener,
				// in which case the click only dismisses.
				cancelView.setOnClickListener(new PwdCancelClickListener(this, dialog));
			} else {
				// if no cancel button just set the visibility to GONE
				cancelView.setVisibility(View.GONE);
				secondLine.setVisibility(View.GONE);
				// With cancel hidden, confirm takes the single-button background. With both texts
				// null, both buttons are hidden.
				confirmView.setBackgroundResource(R.drawable.single_btn_select);
			}
			// set the content message
			if (message != null) {
				messageView.setText(message);
			} else if (customView != null) {
				// if no message set
				// add the custom view to the dialog
				ViewGroup messageParent = (ViewGroup) messageView.getParent();
				// The custom view goes in at the message's own index after the message view is
				// removed, so the views around it keep their order.
				int messageIndex = messageParent.indexOfChild(messageView);
				messageParent.removeView(messageView);
				messageParent.addView(customView, messageIndex, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
