/*
 * Collects a six-digit numeric code in a hidden EditText that fills the whole view, with the cells
 * painted over it. The field's text is transparent and its length is capped at six, so
 * dispatchDraw only needs the length to decide how many dots to paint after the children are
 * drawn. A TextWatcher invalidates on every edit, which keeps the dots in step, and then forwards
 * the text to the listener.
 */
package com.alvotia.view.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 六格密码输入框：输入的数字不显示，每格画一个圆点；每次变化通知 onTextChanged，
 * 填满六位时再通知 onInputFinished
 */
public class GridPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    private EditText inputView;
    private PasswordChangeListener listener;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridPasswordView(Context context) {
        super(context);
        init();
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke is one pixel per dp but never thinner than one pixel, e.g. 3 px at density 3
        // and 1 px at density 0.75.
        linePaint.setStrokeWidth(Math.max(1f, density));
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStyle(Paint.Style.FILL);

        // The digits are typed into this field; its own text is transparent and the cells are
        // drawn over it.
        inputView = new EditText(getContext());
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at six characters, so afterTextChanged never sees more
        // than six and onInputFinished fires when the sixth digit arrives.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setBackgroundDrawable(null);
        inputView.setCursorVisible(false);
        inputView.setLongClickable(false);
        inputView.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics()));
        inputView.addTextChangedListener(new PasswordWatcher());
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The border is inset by half the stroke so the whole line lies inside the view; with a 3
        // px stroke the rectangle runs from 1.5 to width minus 1.5.
        float half = linePaint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, width - half, height - half, linePaint);
        // Example: 300 px wide and 132 px high gives cells 50 px wide, divider lines at 50, 100,
        // 150, 200 and 250, dots centred at 25, 75 and so on, and a radius of min(50, 132) / 6,
        // about 8.3 px.
        float cellWidth = width / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, linePaint);
        }
        int filled = inputView.getText().length();
        float radius = Math.min(cellWidth, height) / 6f;
        for (int i = 0; i < filled; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, height / 2f, radius, dotPaint);
        }
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }

    /**
     * Empties every cell; the listener hears it as a change to "".
     */
    public void clearPassword() {
        inputView.setText("");
    }

    public void setOnPasswordChangedListener(PasswordChangeListener listener) {
        this.listener = listener;
    }

    private class PasswordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Repaints first, so the dots change even when no listener is set.
            invalidate();
            if (listener == null) {
                return;
            }
            String value = s.toString();
            listener.onTextChanged(value);
            if (value.length() == PASSWORD_LENGTH) {
                listener.onInputFinished(value);
            }
        }
    }

    public interface PasswordChangeListener {
        void onTextChanged(String value);

        void onInputFinished(String value);
    }
}
