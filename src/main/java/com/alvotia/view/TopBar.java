/*
 * Title bar built by inflating a layout into this RelativeLayout. It has a left slot holding back
 * text or an image, a title, a right slot holding text or an image, and a bottom line. Styled
 * attributes are read into fields first. initViews then wires the child views and pushes those
 * fields through the public setters, which stay usable afterwards. All clicks go to one
 * OnTopBarListener. During setup, text wins over an image in each side slot when both are given.
 */
package com.alvotia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

/**
 * 描述：自定义TopBar，(左图片或者左文本)＋标题＋(右图标或者右文本)，支持点击事件<br>
 */
public class TopBar extends RelativeLayout {
    private View rootLayout;
    private TextView titleView;
    private TextView rightTextView;
    private TextView backTextView;
    private ImageView leftImageView, rightImageView;
    private View bottomLine;
    private String title;
    private String leftText, rightText;
    private int rightImageRes;
    private int leftImageRes;
    /**
     * The color fields hold packed ARGB values, not resource ids; the setters treat zero as unset.
     */
    private int titleColor, rightTextColor, backgroundColor, bottomLineColor, reservedColor;
    private boolean backVisible, centerTitle;
    private int extraAttr;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews, because initViews applies the fields they
        // fill.
        readAttributes(attrs);
        initViews();
    }

    public TopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initViews();
    }

    public TopBar(Context context) {
        super(context);
        // Without attributes, every field keeps its Java default: null texts, zero images and
        // colors, and backVisible false. Setup then hides the text and image in both side slots,
        // and the color setters skip the zero colors.
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        // The indices passed to the getters are positions in the R.styleable.TopBar array; the
        // given defaults apply when an attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopBar);
        try {
            title = typedArray.getString(2);
            backVisible = typedArray.getBoolean(1, true);
            centerTitle = typedArray.getBoolean(4, false);
            leftImageRes = typedArray.getResourceId(7, 0);
            rightImageRes = typedArray.getResourceId(5, 0);
            leftText = typedArray.getString(8);
            rightText = typedArray.getString(9);

            titleColor = typedArray.getColor(11, 0xFF333333);
            rightTextColor = typedArray.getColor(12, 0xFF333333);
            backgroundColor = typedArray.getColor(13, 0xFFFF4C00);
            bottomLineColor = typedArray.getColor(14, 0xFFACACAC);
        } finally {
            // Recycling in finally releases the TypedArray even if a getter throws; it must not be
            // used afterwards.
            typedArray.recycle();
        }
    }

    private boolean initialized;

    private void initViews() {
        // The flag turns repeated calls into no-ops, so the layout is inflated and the handlers
        // attached only once.
        if (!initialized) {
            initialized = true;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a non-null root, the inflater attaches the layout to this bar and returns the
            // bar itself, so findViewById on either object searches the same tree.
            View convertView = inflater.inflate(R.layout.app_top_layout, TopBar.this);
            rootLayout = findViewById(R.id.rl_root);
            bottomLine = findViewById(R.id.bottom_line);
            titleView = (TextView) convertView.findViewById(R.id.tv_title);
            rightTextView = (TextView) convertView.findViewById(R.id.tv_right);
            backTextView = (TextView) convertView.findViewById(R.id.tv_left);
            leftImageView = (ImageView) convertView.findViewById(R.id.iv_left_image);
            rightImageView = (ImageView) convertView.findViewById(R.id.iv_right_image);
            // These colors are applied directly, zero included; the setter calls below apply them
            // again but skip zero.
            titleView.setTextColor(titleColor);
            rightTextView.setTextColor(rightTextColor);
            // Handlers read listener at click time, so a listener set after construction still
            // gets clicks. With none set, clicks do nothing.
            // The bar itself calls onLeftClick, the left (back) side onRightClick, where the
            // screens close, and the right side onRootClick, the screen's action.
            rootLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLeftClick(v);
                    }
                }
            });

            backTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRightClick(v);
                    }
                }
            });
            leftImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRightClick(v);
                    }
                }
            });
            // Each call creates its own handler, and both handlers forward to onRootClick.
            rightTextView.setOnClickListener(getRightListener());
            rightImageView.setOnClickListener(getRightListener());
            setTitle(title);
            // Order matters for the shared slots. setLeftImgRes and setBackVisible change the back
            // text's visibility, then setLeftStr overrides it: it hides the back text when the
            // text is empty and hides the image when it is not. In the same way, setRightStr runs
            // after setRightImgRes and hides the image whenever right text exists.
            setRightImgRes(rightImageRes);
            setLeftImgRes(leftImageRes);
            setBackVisible(backVisible);
            setLeftStr(leftText);
            setRightStr(rightText);
            setTitleTextColor(titleColor);
            setRightTextColor(rightTextColor);
            setTopbarBackColor(backgroundColor);
            setBottomLineColor(bottomLineColor);
        }
    }

    /**
     * 设置左文本
     *
     * @param leftStr
     */
    public void setLeftStr(String leftStr) {
        this.leftText = leftStr;
        // Empty means null or zero length; hiding the text here leaves the left image's visibility
        // unchanged.
        if (TextUtils.isEmpty(leftStr)) {
            backTextView.setVisibility(View.GONE);
        } else {
            backTextView.setVisibility(View.VISIBLE);
            backTextView.setText(leftStr);
            // Text and image share the left slot, so showing text hides the image.
            leftImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右文本
     *
     * @param rightStr
     */
    public void setRightStr(String rightStr) {
        this.rightText = rightStr;
        if (TextUtils.isEmpty(rightStr)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightStr);
            rightImageView.setVisibility(View.GONE);
        }
    }

    private OnClickListener getRightListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRootClick(v);
                }
            }
        };
    }

    /**
     * Private and used only during setup, where setLeftStr runs next and decides the back text's
     * final visibility.
     */
    private void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
        if (backVisible) {
            backTextView.setVisibility(View.VISIBLE);
        } else {
            backTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右图片
     *
     * @param rightImageRes
     */
    public void setRightImgRes(int rightImageRes) {
        this.rightImageRes = rightImageRes;
        // Resource id 0 means no image; in that case the right text's visibility is left as it is.
        if (this.rightImageRes == 0) {
            rightImageView.setVisibility(View.GONE);
        } else {
            rightImageView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.GONE);
            rightImageView.setImageResource(this.rightImageRes);
        }
    }

    /**
     * 设置左图片
     *
     * @param leftImageres
     */
    public void setLeftImgRes(int leftImageres) {
        this.leftImageRes = leftImageres;
        if (this.leftImageRes == 0) {
            leftImageView.setVisibility(View.GONE);
            backTextView.setVisibility(View.VISIBLE);
        } else {
            leftImageView.setVisibility(View.VISIBLE);
            backTextView.setVisibility(View.GONE);
            // Unlike the right image, this drawable is set as the view's background rather than
            // its image content.
            leftImageView.setBackgroundResource(this.leftImageRes);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getBackText() {
        return backTextView;
    }

    public View getRightImageView() {
        return rightImageView;
    }

    public String getTitle() {
        // Reads the displayed text, so a null title set earlier comes back as an empty string.
        return titleView.getText().toString();
    }

    public void setTitle(String text) {
        title = text;
        titleView.setText(text);
    }

    public void setTitle(int textResId) {
        // The resource text is turned into a plain String, dropping any styling, before it is
        // stored and shown.
        title = getContext().getResources().getText(textResId).toString();
        titleView.setText(title);
    }

    /**
     * set title text color, 0 is ignored
     *
     * @param colorResId
     */
    public void setTitleTextColor(int colorResId) {
        titleColor = colorResId;
        if (colorResId != 0) {
            titleView.setTextColor(colorResId);
        }
    }

    public void setRightTextColor(int colorResId) {
        this.rightTextColor = colorResId;
        // As with the title color, zero is stored but not applied, so fully transparent text
        // cannot be set this way.
        if (colorResId != 0) {
            rightTextView.setTextColor(colorResId);
        }
    }

    /**
     * set topbar background color, 0 is ignored
     *
     * @param colorResId
     */
    public void setTopbarBackColor(int colorResId) {
        backgroundColor = colorResId;
        if (colorResId != 0) {
            rootLayout.setBackgroundColor(colorResId);
        }
    }

    /**
     * set topbar bottom line color, 0 is ignored
     *
     * @param colorResId
     */
    public void setBottomLineColor(int colorResId) {
        this.bottomLineColor = colorResId;
        if (colorResId != 0) {
            bottomLine.setBackgroundColor(colorResId);
        }
    }

    public View getRootLayout() {
        return rootLayout;
    }

    OnTopBarListener listener;

    public interface OnTopBarListener {
        /**
         * 点击右侧文字或图片：本界面的操作
         *
         * @param view
         */
        public void onRootClick(View view);

        public void onLeftClick(View view);

        public void onRightClick(View view);
    }

    /**
     * The listener SendGoodsFragment's inner class implements; the bar never calls it.
     */
    public interface OnTopbarListener {
        public void onLeftButtonClick();

        public void onRightButtonClick();

        public void onRightLeftButtonClick();
    }

    public OnTopBarListener getTopbarListener() {
        return listener;
    }

    public void setTopbarListener(OnTopBarListener topbarListener) {
        this.listener = topbarListener;
    }

    public TextView getRightText() {
        return rightTextView;
    }
}
