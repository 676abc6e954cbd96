/*
 * Shows a cancelable loading dialog whose message text can be changed before or after it appears.
 * Each constructor stores the text and turns on cancel. onCreate inflates the layout and writes
 * the stored text into the view. setLoadingText writes the field and, once the view exists, the
 * view as well.
 */
package com.alvotia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alvotia.suso56.R;

public class LoadingDialog extends AlertDialog {
    private String message = null;
    private TextView messageView;     //加载文本

    public LoadingDialog(Context context) {
        super(context);
        // Without a message argument the text comes from a string resource, so this constructor
        // never starts with a null message.
        message =getContext().getResources().getString(
                R.string.delivery_msg_load_ing);
        setCancelable(true);
    }

    public LoadingDialog(Context context, int message) {
        super(context);
        // toString() drops any styling the resource text carries.
        this.message = context.getText(message).toString();
        setCancelable(true);
    }

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
        setCancelable(true);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tips_loading);

        messageView = (TextView) findViewById(R.id.tips_loading_msg);
        messageView.setText(message);
    }

    /**
     * 设置加载文本
     *
     * @param message
     */
    public void setLoadingText(String message) {
        this.message = message;
        // Before onCreate the view is still null, so only the field changes, and onCreate applies
        // it later.
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    public void setLoadingText(int message) {
        setLoadingText(getContext().getResources().getString(message));
    }
}
