/*
 * Vertical letter index that draws the LETTERS entries in equal bands down the view and maps each
 * touch's y to a band. Moving onto a new band highlights it, shows its letter in the optional hint
 * view and notifies the listener. Lifting the finger clears the highlight and hides the hint.
 * Drawing and touch mapping both divide by LETTERS.length, so they stay aligned if the array
 * changes.
 */
package com.alvotia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.suso56.R;

/**
 * 右侧 快速索引
 */
public class SideBar extends View {
    // 触摸事件
    private OnTouchingLetterChangedListener listener;
    // 索引字母
    public static String[] LETTERS = new String[]{"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means nothing is highlighted; every finger lift resets it to -1.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView hintView;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    /**
     * 设置提示当前选中的文本
     *
     * @param mTextDialog
     */
    public void setTextView(TextView mTextDialog) {
        this.hintView = mTextDialog;
    }

    /**
     * 重写这个方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division leaves any remainder unused at the bottom: a height of 550 gives 20 px
        // bands and 10 spare px.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            // These settings are reapplied for each letter because the reset at the end of the
            // loop clears them, including the highlight.
            paint.setColor(Color.rgb(0, 123, 252));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(22);
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width/2 - paint.measureText(LETTERS[i]) / 2.0f;
            // The baseline sits at the bottom of band i: with 20 px bands, A is drawn at 20 and #
            // at 540.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();// 重置画笔
        }

    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldPosition = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Example: height 540 and y 100 give 100/540*27 = 5, which is F. Because the cast
        // truncates toward zero, y from -19 up to 0 also maps to index 0.
        final int position = (int) (y / getHeight() * LETTERS.length);// 点击y坐标所占总高度的比例*字母个数代表选中了哪个字母
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackground(new ColorDrawable(0x00000000));
                this.selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;
            // Any action other than ACTION_UP, including cancel, counts as a press.
            default:
                // ACTION_DOWN 或者ACTION_MOVE
                setBackgroundResource(R.drawable.sidebar_background);
                // Moving within one band fires nothing. A new press after a lift fires again,
                // because the lift reset the index to -1.
                if (oldPosition != position) {
                    // Touches past the top or bottom band give positions outside the array and
                    // change nothing.
                    if (position >= 0 && position < LETTERS.length) {// 面临索引越界的情况.
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[position]);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[position]);
                            hintView.setVisibility(View.VISIBLE);
                        }
                        this.selectedIndex = position;
                        invalidate();// 调用onDraw进行重绘
                    }
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }
}
