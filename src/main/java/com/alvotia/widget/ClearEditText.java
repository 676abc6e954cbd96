/*
 * Adds a clear icon as the right compound drawable of an EditText and toggles it on focus and text
 * changes. hasFocus records the latest focus state so onTextChanged can tell whether to show the
 * icon. onTouchEvent treats a release inside the right padding area as a tap on the icon and
 * clears the text, then still passes the event to EditText.
 */
package com.alvotia.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alvotia.suso56.R;

/**
 * 带删除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        clearDrawable = getResources().getDrawable(R.drawable.icon_clear);
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds form,
        // draws with the drawable's existing bounds; 18 dp is 54 px at density 3.
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && getText().length() > 0);
    }

    /**
     * A touch released over the icon clears the text; the icon occupies the right padding area.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the drawable and its padding, so the band runs from
            // the icon's left edge to the plain right padding. For example, a 300 px field with 10
            // px padding and a 54 px icon accepts x between 236 and 290.
            boolean onIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (onIcon) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor before init() when the layout gives text, so
        // the drawable may not exist yet.
        if (clearDrawable != null && hasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }
}
