/*
 * Offers two separate ways to show choices. An instance wraps a caller-supplied view in a
 * focusable PopupWindow positioned by hand above an anchor, and show(View) and close() both work
 * on that one window. The static show builds a bottom Dialog from scratch: a rounded white group
 * of text buttons separated by 1 px lines, with a cancel button below. Each button has a
 * ChoiceClickListener that closes the dialog before calling back. The static helpers convert dp
 * values using the given context's display metrics.
 */
package com.alvotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvotia.suso56.R;

/**
 * 底部弹出的选择菜单，也可作为依附于某个控件的弹出窗口使用
 */
public class ActionSheet {

    private static final String DEFAULT_CANCEL = "取消";

    private PopupWindow popupWindow;
    private View contentView;

    /**
     * Popup form: the given content is shown next to the anchor passed to show(View) and stays
     * until close() or a touch outside it.
     */
    public ActionSheet(View contentView, Context context) {
        this.contentView = contentView;
        // The last argument makes the window focusable, so it receives key events and the back key
        // can close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Shows the content above the anchor, centred on it.
     */
    public void show(View anchor) {
        // Unspecified specs let the content report its natural size, which the position below
        // needs before the window is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at screen x 100 and y 800, 200 px wide, with content of 120 x 60,
        // puts the window at x 140, y 740. The result is not clamped here, so an anchor near the
        // top gives a negative y.
        int x = location[0] + (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = location[1] - contentView.getMeasuredHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void close() {
        // Does nothing when the window is not showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the items in a sheet at the bottom of the screen. A tap on item i closes the sheet and
     * reports i; the cancel button (text "取消" when cancel is null) and the back key only close it,
     * so the listener only ever gets indexes inside items.
     */
    public static Dialog show(Context context, String[] items, ChoiceListener listener, String cancel) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheet);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 8 dp, e.g. 24 px at density 3, used both as the outer padding and as the gap above the
        // cancel button.
        int margin = dp(context, 8);
        root.setPadding(margin, margin, margin, margin);
        // The minimum width exceeds any screen width, so the sheet spans the whole width.
        root.setMinimumWidth(10000);

        LinearLayout itemGroup = new LinearLayout(context);
        itemGroup.setOrientation(LinearLayout.VERTICAL);
        itemGroup.setBackgroundDrawable(roundRect(context));
        for (int i = 0; i < items.length; i++) {
            // A divider goes before every item except the first, so n items get n minus one lines;
            // an empty array gives an empty group.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                itemGroup.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView itemView = createButton(context, items[i], 0xFF333333);
            itemView.setOnClickListener(new ChoiceClickListener(dialog, listener, i));
            itemGroup.addView(itemView);
        }
        root.addView(itemGroup, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancelView = createButton(context, cancel != null ? cancel : DEFAULT_CANCEL, 0xFFEE6716);
        cancelView.setBackgroundDrawable(roundRect(context));
        // A null listener and index -1 make this button only close the dialog.
        cancelView.setOnClickListener(new ChoiceClickListener(dialog, null, -1));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancelView, cancelParams);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // getAttributes returns the window's own parameters, so gravity BOTTOM with zero offsets
        // places the sheet at the screen's bottom edge once the dialog shows.
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(context, 48));
        return view;
    }

    private static GradientDrawable roundRect(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(context, 6));
        return drawable;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Closes the sheet, then reports the index when a listener is given.
     */
    private static class ChoiceClickListener implements View.OnClickListener {
        private final Dialog dialog;
        private final ChoiceListener listener;
        private final int index;

        ChoiceClickListener(Dialog dialog, ChoiceListener listener, int index) {
            this.dialog = dialog;
            this.listener = listener;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Dismiss runs first, so the sheet is already closed even if the listener throws.
            dialog.dismiss();
            if (listener != null) {
                listener.onChoice(index);
            }
        }
    }

    /**
     * Gets the index of the tapped item in the array given to show.
     */
    public interface ChoiceListener {
        void onChoice(int index);
    }
}
