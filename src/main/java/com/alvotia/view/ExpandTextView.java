/*
 * Shows a block of text limited to collapsedLines lines, with a small arrow icon below it when the
 * text is longer. setText resets the view to its plain state and posts a check that runs after
 * layout, when the TextView's line count is known. Only then are the height cap, the arrow and the
 * click listener added. ExpandToggleListener, which is given this view, handles taps on the whole
 * layout.
 */
package com.alvotia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

/**
 * 描述：可展开收起的文本 <br>
 * 超过 collapsedLines 行时只显示这几行，下方出现箭头，点击展开全文，再点击收起
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Lines shown while collapsed; read by ExpandToggleListener.
     */
    int collapsedLines = 3;
    TextView contentView;
    ImageView expandIcon;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        contentView = new TextView(getContext());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(0xFF666666);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        expandIcon = new ImageView(getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        expandIcon.setImageResource(R.drawable.icon_expand);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.gravity = Gravity.RIGHT;
        expandIcon.setVisibility(GONE);
        addView(expandIcon, iconParams);
    }

    /**
     * Shows the text collapsed. Whether it needs the arrow is known only after layout, so that is
     * settled in a posted step.
     */
    public void setText(CharSequence text) {
        // Clearing animations and the min and max height undoes whatever an earlier text or toggle
        // left behind, so the new text is measured at full height and getLineCount reports every
        // line.
        contentView.clearAnimation();
        expandIcon.clearAnimation();
        contentView.setMinHeight(0);
        contentView.setMaxHeight(Integer.MAX_VALUE);
        contentView.setText(text);
        expandIcon.setVisibility(GONE);
        // Short text must not react to taps, so the listener left from the last text is dropped
        // first.
        setOnClickListener(null);
        setClickable(false);
        post(new Runnable() {
            @Override
            public void run() {
                if (contentView.getLineCount() > collapsedLines) {
                    // setHeight fixes the height to the collapsed lines; for example, a 20px line
                    // height and 3 lines give 60px.
                    contentView.setHeight(contentView.getLineHeight() * collapsedLines);
                    expandIcon.setVisibility(VISIBLE);
                    // A new listener per text, so a recycled row starts collapsed.
                    setOnClickListener(new ExpandToggleListener(ExpandTextView.this));
                }
            }
        });
    }
}
