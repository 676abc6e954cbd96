/*
 * Builds a general dialog with an optional title, a message or custom body view, and up to three
 * buttons. Callers chain builder setters and then call create(), which inflates one layout and,
 * for each button, either sets its text and a tap handler or hides it, also hiding separator views
 * and swapping backgrounds so the remaining buttons fit. A button given text but no listener just
 * dismisses; one with a listener gets the tap as the matching DialogInterface button constant and
 * is left to close the dialog itself.
 */
package com.alvotia.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

public class CustomDialog extends Dialog {

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
	}

	public CustomDialog(Context context) {
		super(context);
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Stores settings until create(); the three listener fields are package-visible because the
	 * Custom*ClickListener classes read them at tap time.
	 */
	@SuppressLint("WrongViewCast")
	public static class CustomDialogBuilder {
		private Context context;
		private String message;
		private String title;
		private String positiveText;
		private String negativeText;
		private String neutralText;
		private View contentView;

		/**
		 * Null until the matching setter runs; create() checks each one to choose between
		 * forwarding the tap and plain dismissal.
		 */
		DialogInterface.OnClickListener positiveListener;
		DialogInterface.OnClickListener negativeListener;
		DialogInterface.OnClickListener neutralListener;

		public CustomDialogBuilder(Context context) {
			this.context = context;
		}

		public CustomDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public CustomDialogBuilder setMessage(int message) {
			// Casts the CharSequence from getText to String, so the resource must be plain text.
			this.message = (String) context.getText(message);
			return this;
		}

		public CustomDialogBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public CustomDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public CustomDialogBuilder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public CustomDialogBuilder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveText);
			this.positiveListener = listener;
			return this;
		}

		public CustomDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}

		public CustomDialogBuilder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeText);
			this.negativeListener = listener;
			return this;
		}

		public CustomDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeText;
			this.negativeListener = listener;
			return this;
		}

		public CustomDialogBuilder setNeutralButton(int neutralText, DialogInterface.OnClickListener listener) {
			this.neutralText = (String) context.getText(neutralText);
			this.neutralListener = listener;
			return this;
		}

		public CustomDialogBuilder setNeutralButton(String neutralText, DialogInterface.OnClickListener listener) {
			this.neutralText = neutralText;
			this.neutralListener = listener;
			return this;
		}

		/**
		 * Every button follows one rule: null text hides it, text with a listener forwards taps,
		 * text alone dismisses. For the body, message wins over contentView, and with neither set
		 * the layout's own message text remains.
		 */
		@SuppressLint("WrongViewCast")
		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CustomDialog dialog = new CustomDialog(context, R.style.mystyle);
			View layout = inflater.inflate(R.layout.customdialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			// set the dialog title
			((TextView) layout.findViewById(R.id.tv_title)).setText(title);
			// A null or whitespace-only title centres the message; for example a title of "  "
			// trims to length 0 and takes this branch, while any other title leaves the layout's
			// gravity.
			if((title == null) || (title.trim().length() == 0)){
				((TextView)layout.findViewById(R.id.tv_message)).setGravity(Gravity.CENTER);
			}
			// set the neuter button, shown only together with both other buttons
			if (neutralText != null && positiveText != null && negativeText != null) {
				((TextView) layout.findViewById(R.id.tv_neutral)).setText(neutralText);
				// CustomNeutralClickListener reads neutralListener from the builder at each tap,
				// so a later setNeutralButton call on this builder changes which callback runs.
				if (neutralListener != null) {
					((TextView) layout.findViewById(R.id.tv_neutral)).setOnClickListener(new CustomNeutralClickListener(
							this, dialog));
				} else {
					((TextView) layout.findViewById(R.id.tv_neutral)).setOnClickListener(new CustomNeutralDismissListener(
							this, dialog));
				}
			} else {
				// single_line is hidden together with the neutral button, so the two always appear
				// or disappear as a pair.
				layout.findViewById(R.id.tv_neutral).setVisibility(View.GONE);
				layout.findViewById(R.id.single_line).setVisibility(View.GONE);
			}
			// set the confirm button
			if (positiveText != null) {
				((TextView) layout.findViewById(R.id.tv_confirm)).setText(positiveText);
				// Same split as the neutral button; the forwarding listener reads positiveListener
				// from the builder when tapped.
				if (positiveListener != null) {
					((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new CustomPositiveClickListener(
							this, dialog));
				} else {
					((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new CustomPositiveDismissListener(
							this, dialog));
				}
			} else {
			    // The neutral button is already hidden when positive text is null, so cancel is
			    // left alone in its row; second_line goes too and cancel takes the single-button
			    // background.
			    layout.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
			    layout.findViewById(R.id.second_line).setVisibility(View.GONE);
			    layout.findViewById(R.id.tv_cancel).setBackgroundResource(R.drawable.single_btn_select);
			}
			// set the cancel button
			if (negativeText != null) {
				 ((TextView) layout.findViewById(R.id.tv_cancel)).setText(negativeText);
				// Only a non-null negativeListener gets the forwarding listener, which hands it
				// BUTTON_NEGATIVE.
				if (negativeListener != null) {
					((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new CustomNegativeClickListener(
							this, dialog));
				} else {
					((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new CustomNegativeDismissListener(
							this, dialog));
				}
			} else {
			    // Mirror of the confirm case. If positive text was null too, both buttons are gone
			    // and confirm's background change has no visible effect.
			    layout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
			    layout.findViewById(R.id.second_line).setVisibility(View.GONE);
			    layout.findViewById(R.id.tv_confirm).setBackgroundResource(R.drawable.single_btn_select);
			}
			// set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
            	((LinearLayout) layout.findViewById(R.id.ll_container)).removeAllViews();
            	((LinearLayout) layout.findViewById(R.id.ll_container)).addView(contentView, new ViewGroup.LayoutParams(
            			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } 
			// Sets the layout as the whole content and returns the dialog unshown; the caller
			// calls show().
			dialog.setContentView(layout);
			return dialog;
		}
	}

}
