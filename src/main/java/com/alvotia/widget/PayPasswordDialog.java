/*
 * Dialog for entering a payment password in a grid view with a checkbox, built through a builder
 * that stores texts and listeners. create inflates the layout, stores the password view and
 * checkbox in the builder, and shows or hides the neutral, confirm and cancel buttons and the
 * lines between them according to which texts are set. Each button gets a Pay click handler chosen
 * by which listeners exist. Those handlers read the builder's fields at click time, so the builder
 * stays linked to the dialog it made last. A null or blank title centers the message text. With no
 * message, a custom view replaces every child of ll_container.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.view.gridpasswordview.GridPasswordView;

/**
 * 密码对话框
 *
 */
public class PayPasswordDialog extends Dialog {

    public PayPasswordDialog(Context context, int theme) {
        super(context, theme);
    }

    public PayPasswordDialog(Context context) {
        super(context);
    }

    @SuppressLint("WrongViewCast")
    public static class PayPasswordBuilder {

        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        /**
         * Package-private so PayNegativeClickListener and PayNeutralClickListener can read it when
         * clicked.
         */
        DialogInterface.OnClickListener negativeListener;
        private String neutralText;
        DialogInterface.OnClickListener neutralListener;
        /**
         * Filled by create and read by PayConfirmClickListener. A later create call on the same
         * builder replaces it.
         */
        GridPasswordView passwordView;
        PayPasswordListener passwordListener;
        CheckBox collectCheckBox;

        /**
         * password is the text from the grid view, and selection is 1 when the checkbox is checked
         * and 0 otherwise.
         */
        public interface PayPasswordListener {
            /**
             * 当输入完成后调用
             */
            void onPasswordInput(String password, int selection);
        }

        /**
         * Only sets the field. Callers outside the builder set it through a setPositiveButton
         * overload instead.
         */
        private void setPasswordListener(PayPasswordListener passwordListener) {
            this.passwordListener = passwordListener;
        }

        private View customView;

        public PayPasswordBuilder(Context context) {
            this.context = context;
        }

        public PayPasswordBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PayPasswordBuilder setMessage(int message) {
            // The String cast assumes the resource text has no styling.
            this.message = (String) context.getText(message);
            return this;
        }

        public PayPasswordBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public PayPasswordBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PayPasswordBuilder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        public PayPasswordBuilder setPositiveButton(int positiveText,
                                                    OnClickListener listener) {
            // positiveListener is private and is read only by the anonymous confirm handler that
            // create builds.
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Setting a PayPasswordListener makes confirm report the password; without one, confirm
         * closes the dialog and calls any plain click listener that was set.
         */
        public PayPasswordBuilder setPositiveButton(int positiveText, PayPasswordListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.passwordListener = listener;
            return this;
        }

        /**
         * Same as the resource overload but takes the text directly. A null text hides confirm in
         * create even when a listener is given.
         */
        public PayPasswordBuilder setPositiveButton(String positiveText, PayPasswordListener listener) {
            this.positiveText = positiveText;
            this.passwordListener = listener;
            return this;
        }


        public PayPasswordBuilder setNegativeButton(int negativeText,
                                                    OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public PayPasswordBuilder setNegativeButton(String negativeText,
                                                    OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public PayPasswordBuilder setNeutralButton(int neutralText,
                                                   OnClickListener listener) {
            this.neutralText = (String) context.getText(neutralText);
            this.neutralListener = listener;
            return this;
        }

        public PayPasswordBuilder setNeutralButton(String neutralText,
                                                   OnClickListener listener) {
            this.neutralText = neutralText;
            this.neutralListener = listener;
            return this;
        }

        @SuppressLint("WrongViewCast")
        public PayPasswordDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final PayPasswordDialog dialog = new PayPasswordDialog(context, R.style.mystyle);
            View layout = inflater.inflate(R.layout.input_pay_pwd_dialog1, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            // set the Password
            passwordView = (GridPasswordView) layout.findViewById(R.id.gpv_normal);
            // Stored on the builder because the confirm handler reads it after creation.
            collectCheckBox = (CheckBox) layout.findViewById(R.id.cb_collect);

            //若标题为空
            if (title == null || title.trim().length() == 0) {
                ((TextView) layout.findViewById(R.id.tv_message)).setGravity(Gravity.CENTER);
            }


            //若按钮数为三个
            if (neutralText != null && positiveText != null && negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_neutral)).setText(neutralText);
                // All three texts must be non-null for the neutral button. Otherwise the button
                // and single_line are hidden.
                layout.findViewById(R.id.tv_neutral).setOnClickListener(new PayNeutralClickListener(this, dialog));
            } else {
                layout.findViewById(R.id.tv_neutral).setVisibility(View.GONE);
                layout.findViewById(R.id.single_line).setVisibility(View.GONE);
            }

            // set the confirm button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm))
                        .setText(positiveText);
                // A password listener wins, then a plain positive listener, then a handler that
                // only dismisses. For example, a builder given only setPositiveButton(int,
                // OnClickListener) gets the anonymous handler below.
                if (passwordListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_confirm))
                            .setOnClickListener(new PayConfirmClickListener(this, dialog));
                } else if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_confirm))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses before calling the listener, so the listener sees
                                    // an already closed dialog.
                                    dialog.dismiss();
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                } else {
                    ((TextView) layout.findViewById(R.id.tv_confirm))
                            .setOnClickListener(new PayDismissClickListener(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
                // Hiding confirm also hides second_line and gives cancel the single-button
                // background.
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_cancel).setBackgroundResource(R.drawable.single_btn_select);
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_cancel))
                        .setText(negativeText);
                // With a listener, the cancel click is passed on without dismissing. Without one,
                // the click only dismisses.
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_cancel))
                            .setOnClickListener(new PayNegativeClickListener(this, dialog));
                } else {
                    ((TextView) layout.findViewById(R.id.tv_cancel))
                            .setOnClickListener(new PayCancelClickListener(this, dialog));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                // With both texts null, both buttons and second_line end up hidden.
                layout.findViewById(R.id.tv_confirm).setBackgroundResource(R.drawable.single_btn_select);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_message))
                        .setText(message);
            } else if (customView != null) {
                // if no message set
                // add the custom view to the dialog
                ((LinearLayout) layout.findViewById(R.id.ll_container))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.ll_container))
                        .addView(customView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Sets layout as the content once more after addContentView. The returned dialog is
            // not yet shown, and the caller must call show().
            dialog.setContentView(layout);
            return dialog;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
