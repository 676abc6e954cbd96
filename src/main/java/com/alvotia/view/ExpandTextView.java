package com.alvotia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        expandIcon.setImageDrawable(new ArrowDrawable());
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
        contentView.clearAnimation();
        expandIcon.clearAnimation();
        contentView.setMinHeight(0);
        contentView.setMaxHeight(Integer.MAX_VALUE);
        contentView.setText(text);
        expandIcon.setVisibility(GONE);
        setOnClickListener(null);
        setClickable(false);
        post(new Runnable() {
            @Override
            public void run() {
                if (contentView.getLineCount() > collapsedLines) {
                    contentView.setHeight(contentView.getLineHeight() * collapsedLines);
                    expandIcon.setVisibility(VISIBLE);
                    // A new listener per text, so a recycled row starts collapsed.
                    setOnClickListener(new ExpandToggleListener(ExpandTextView.this));
                }
            }
        });
    }

    /**
     * 向下的箭头
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable() {
            paint.setColor(0xFF999999);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setStrokeWidth(b.width() / 8f);
            path.reset();
            path.moveTo(b.left + b.width() * 0.2f, b.top + b.height() * 0.35f);
            path.lineTo(b.exactCenterX(), b.top + b.height() * 0.65f);
            path.lineTo(b.left + b.width() * 0.8f, b.top + b.height() * 0.35f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
