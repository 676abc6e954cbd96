/*
 * Shows a caller-supplied StringListAdapter in a three-column grid above a full-width confirm
 * button, docked at the bottom of the screen. The dialog keeps no selection itself, so any
 * selection has to be kept outside this class. Item taps go to OptionSelectListener together with
 * the adapter, and confirm taps go to OptionConfirmListener. Both listeners are read at click
 * time, so they can be set or replaced after the dialog is built.
 */
package com.alvotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.ui.adapter.StringListAdapter;

/**
 * 选项选择框：底部弹出，选项以三列排列，下方一个确定按钮。确定按钮交给 OptionConfirmListener，
 * 由它决定是否关闭对话框；未设置时直接关闭。
 */
public class OptionPickerDialog extends Dialog {

    private static final int COLUMNS = 3;

    private StringListAdapter adapter;
    private OptionSelectListener selectListener;
    private OptionConfirmListener confirmListener;

    public OptionPickerDialog(Context context, StringListAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Must come before setContentView, which this constructor calls further down; requesting a
        // window feature after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 12 dp, e.g. 36 px at density 3, serves as the padding, the grid spacing and the gap
        // above the button.
        int padding = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        // Far wider than any screen, so the content fills the window's width.
        root.setMinimumWidth(10000);

        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        // A transparent selector hides the grid's own highlight, so only what the adapter draws
        // shows the choice.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OptionClickListener());
        root.addView(gridView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setTextColor(Color.WHITE);
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setBackgroundColor(0xFFEE6716);
        confirmView.setOnClickListener(new ConfirmClickListener());
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        confirmParams.topMargin = padding;
        root.addView(confirmView, confirmParams);

        setContentView(root);
        // A MATCH_PARENT width overrides the dialog window's default width, so the sheet spans the
        // screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public void setOnItemSelectListener(OptionSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnConfirmClickListener(OptionConfirmListener listener) {
        this.confirmListener = listener;
    }

    private class OptionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener marks the selection on the adapter itself and repaints it.
            if (selectListener != null) {
                selectListener.onOptionSelected(view, position, adapter);
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (confirmListener != null) {
                // Once a confirm listener is set, the dialog no longer closes itself here; the
                // listener has to call dismiss.
                confirmListener.onClick(v);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Gets the tapped option's view, its position and the adapter that shows it.
     */
    public interface OptionSelectListener {
        void onOptionSelected(View item, int position, StringListAdapter adapter);
    }

    public interface OptionConfirmListener {
        void onClick(View view);
    }
}
