/*
 * Alert-style dialog with a title, body text, an optional custom view and confirm and cancel
 * buttons, all set through chainable setters. Setters called before the dialog is created only
 * store values. onCreate finds the views and replays the stored texts and custom view through the
 * same setters, and setters called afterwards update the views directly. Showing a part is tied to
 * giving it non-null content. A button click goes to its listener or, with none set, dismisses the
 * dialog.
 */
package com.alvotia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

public class NormalDialog extends AlertDialog implements View.OnClickListener {

    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;

    private boolean titleShown;
    private boolean contentShown;
    private boolean cancelShown;
    private boolean customShown;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    private View dividerView;

    private View customView;

    private NormalButtonListener cancelListener;
    private NormalButtonListener confirmListener;

    private LinearLayout contentLayout;

    public NormalDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public NormalDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_normal_dialog);

        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        dividerView = findViewById(R.id.v_divider);

        contentLayout = (LinearLayout) findViewById(R.id.ll_view);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Replays values stored before creation. Visibility flags are not replayed on their own,
        // so a part becomes visible here only through non-null text or a non-null view.
        setTitleText(titleText);
        setContentText(contentText);
        setCancelText(cancelText);
        setConfirmText(confirmText);

        setCustomView(customView);
    }

    public NormalDialog setTitleText(String titleText) {
        this.titleText = titleText;
        // A null title leaves the view's visibility as the layout has it, while non-null text
        // forces the title visible.
        if (titleView != null && this.titleText != null) {
            setTitleVisible(true);
            titleView.setText(this.titleText);
        }
        return this;
    }

    public NormalDialog setTitleVisible(boolean titleShown) {
        this.titleShown = titleShown;
        if (titleView != null) {
            titleView.setVisibility(this.titleShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public NormalDialog setContentText(String contentText) {
        this.contentText = contentText;
        if (contentView != null && this.contentText != null) {
            setContentVisible(true);
            contentView.setText(this.contentText);
        }
        return this;
    }

    public NormalDialog setContentVisible(boolean contentShown) {
        this.contentShown = contentShown;
        if (contentView != null) {
            contentView.setVisibility(this.contentShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public NormalDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (this.cancelText != null && cancelView != null) {
            setCancelVisible(true);
            cancelView.setText(this.cancelText);
        }
        return this;
    }

    public NormalDialog setCancelVisible(boolean cancelShown) {
        this.cancelShown = cancelShown;
        // Visibility changes only when cancel text exists, and the divider is shown and hidden
        // together with the cancel button.
        if (cancelText != null && cancelView != null) {
            cancelView.setVisibility(this.cancelShown ? View.VISIBLE : View.GONE);
            dividerView.setVisibility(this.cancelShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public NormalDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        // Unlike the other texts, confirm text does not touch visibility, so the confirm button
        // keeps whatever visibility the layout gives it.
        if (confirmView != null && this.confirmText != null) {
            confirmView.setText(this.confirmText);
        }
        return this;
    }

    public NormalDialog setCustomView(View customView) {
        this.customView = customView;
        // After creation, each call with a non-null view adds it to contentLayout without removing
        // earlier views. Before creation the view is only stored, and onCreate adds it once.
        if (this.customView != null && contentLayout != null) {
            setCustomVisible(true);
            contentLayout.addView(this.customView);
        }

        return this;
    }

    public NormalDialog setCustomVisible(boolean customShown) {
        this.customShown = customShown;
        if (customView != null && contentLayout != null) {
            // Hides or shows the whole contentLayout container, not just the custom view inside
            // it.
            contentLayout.setVisibility(this.customShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // A set listener takes over the button fully and must dismiss the dialog itself if it
        // should close. The click dismisses the dialog only when no listener is set.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick2(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onClick2(this);
                } else {
                    dismiss();
                }
                break;
        }
    }

    public NormalDialog setCancelListener(NormalButtonListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public NormalDialog setConfirmListener(NormalButtonListener listener) {
        this.confirmListener = listener;
        return this;
    }

    //按钮监听
    public interface NormalButtonListener {
        void onClick2(NormalDialog dialog);
    }
}
