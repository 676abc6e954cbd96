/*
 * Builds a dialog that shows an optional title and message above a text field, with up to three
 * buttons, and can return the field's trimmed text to the caller. Callers chain builder setters
 * and then call create(), which inflates the layout, stores the field in the builder and wires
 * each button to a package listener class or hides it. The builder is shared state: those listener
 * classes read its callbacks and its editText when tapped, and a second create() on the same
 * builder repoints editText at the newer dialog's field.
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

public class EditInfoDialog extends Dialog {

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public EditInfoDialog(Context context) {
		super(context);
	}

	public EditInfoDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Stores settings until create(); the package-visible fields below are read by the
	 * Edit*ClickListener classes at tap time.
	 */
	@SuppressLint("WrongViewCast")
	public static class EditInfoBuilder {
		private Context context;
		private String message;
		private String title;
		private String positiveText;
		private String negativeText;
		private String neutralText;
		private View contentView;
		private String inputText;

		/**
		 * Private, so only the inline listener made in create() reads it; only the resource-id
		 * overload of setPositiveButton fills it, as there is no String overload taking this
		 * listener type.
		 */
		private DialogInterface.OnClickListener positiveListener;

		/**
		 * Set by create() to the new dialog's field and read by EditPositiveClickListener on
		 * confirm; null before create() has run.
		 */
		ClearEditText editText;
		/**
		 * Takes priority over positiveListener for the confirm button. The TextConfirmListener
		 * overloads fill it and leave positiveListener unchanged, so calling both kinds of setter
		 * still routes confirm here.
		 */
		TextConfirmListener textListener;

		/**
		 * Filled by setNegativeButton; EditNegativeClickListener hands it BUTTON_NEGATIVE and the
		 * dialog.
		 */
		DialogInterface.OnClickListener cancelListener;
		DialogInterface.OnClickListener neutralListener;

		private void setTextListener(TextConfirmListener textListener) {
			this.textListener = textListener;
		}

		/**
		 * Receives the field's text after trim(), called once per confirm tap after the dialog has
		 * been dismissed.
		 */
		public interface TextConfirmListener {
			public void onConfirm(String text);
		}

		public EditInfoBuilder(Context context) {
			this.context = context;
		}

		public EditInfoBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public EditInfoBuilder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public EditInfoBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public EditInfoBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public EditInfoBuilder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public EditInfoBuilder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveText);
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Sets only positiveText and textListener; any positiveListener set earlier stays stored
		 * but is passed over while textListener is non-null.
		 */
		public EditInfoBuilder setPositiveButton(int positiveText, TextConfirmListener textListener) {
			this.positiveText = (String) context.getText(positiveText);
			this.textListener = textListener;
			return this;
		}

		public EditInfoBuilder setPositiveButton(String positiveText, TextConfirmListener textListener) {
			this.positiveText = positiveText;
			this.textListener = textListener;
			return this;
		}

		public EditInfoBuilder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeText);
			this.cancelListener = listener;
			return this;
		}

		public EditInfoBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeText;
			this.cancelListener = listener;
			return this;
		}

		public EditInfoBuilder setNeutralButton(int neutralText, DialogInterface.OnClickListener listener) {
			this.neutralText = (String) context.getText(neutralText);
			this.neutralListener = listener;
			return this;
		}

		public EditInfoBuilder setNeutralButton(String neutralText, DialogInterface.OnClickListener listener) {
			this.neutralText = neutralText;
			this.neutralListener = listener;
			return this;
		}

		/**
		 * Reads all builder settings as they are now. Message wins over contentView, and with
		 * neither set the layout's own message text remains; contentView is added with
		 * wrap-content width and height.
		 */
		@SuppressLint("WrongViewCast")
		public EditInfoDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final EditInfoDialog dialog = new EditInfoDialog(context, R.style.mystyle);
			View layout = inflater.inflate(R.layout.edit_info_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			// set the dialog title
			((TextView) layout.findViewById(R.id.tv_title)).setText(title);
			// The cast expects the et_money view to be a ClearEditText; the reference lives in the
			// builder rather than a local so the confirm listener can read the text later.
			editText = (ClearEditText) layout.findViewById(R.id.et_money);
			// A null or whitespace-only title centres the message; for example "  " trims to
			// length 0.
			if((title == null) || (title.trim().length() == 0)){
				((TextView)layout.findViewById(R.id.tv_message)).setGravity(Gravity.CENTER);
			}
			// set the neuter button, shown only together with both other buttons
			if (neutralText != null && positiveText != null && negativeText != null) {
				((TextView) layout.findViewById(R.id.tv_neutral)).setText(neutralText);
				// EditNeutralClickListener reads neutralListener from the builder when tapped, not
				// at this point.
				if (neutralListener != null) {
					((TextView) layout.findViewById(R.id.tv_neutral)).setOnClickListener(new EditNeutralClickListener(
							this, dialog));
				} else {
					((TextView) layout.findViewById(R.id.tv_neutral)).setOnClickListener(new EditNeutralDismissListener(
							this, dialog));
				}
			} else {
				// single_line leaves with the neutral button, so the two show or hide as a pair.
				layout.findViewById(R.id.tv_neutral).setVisibility(View.GONE);
				layout.findViewById(R.id.single_line).setVisibility(View.GONE);
			}
			// set the confirm button
			if (positiveText != null) {
				((TextView) layout.findViewById(R.id.tv_confirm)).setText(positiveText);
				// With textListener the entered text is delivered on tap; otherwise positiveListener
				// gets BUTTON_POSITIVE and must dismiss itself; with neither the button only dismisses.
				if (textListener != null) {
					((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new EditPositiveClickListener(
							this, dialog));
				} else if (positiveListener != null) {
					((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// positiveListener is read through the builder instance at tap time,
							// so a later setPositiveButton call on this builder changes the
							// callback this button calls.
							positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				} else {
					((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new EditPositiveDismissListener(
							this, dialog));
				}
			} else {
			    // The neutral button is already hidden when positive text is null, so cancel is
			    // alone in its row and takes the single-button background.
			    layout.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
			    layout.findViewById(R.id.second_line).setVisibility(View.GONE);
			    layout.findViewById(R.id.tv_cancel).setBackgroundResource(R.drawable.single_btn_select);
			}
			// set the cancel button
			if (negativeText != null) {
				 ((TextView) layout.findViewById(R.id.tv_cancel)).setText(negativeText);
				// Only a non-null cancelListener gets the forwarding listener; with text alone the
				// cancel tap just dismisses.
				if (cancelListener != null) {
					((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new EditNegativeClickListener(
							this, dialog));
				} else {
					((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new EditNegativeDismissListener(
							this, dialog));
				}
			} else {
			    // If positive text was null too, both buttons are gone and confirm's background
			    // change has no visible effect.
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
                        		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } 
			// Returns the dialog unshown; editText already points at its field, so confirm can
			// read it once the caller shows the dialog.
			dialog.setContentView(layout);
			return dialog;
		}
	}

}
