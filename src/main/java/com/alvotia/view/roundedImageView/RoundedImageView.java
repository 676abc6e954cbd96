/*
 * Clips the image to an oval that matches the view's bounds. The path is rebuilt only when the
 * size changes. onDraw wraps the normal ImageView drawing in a save, clip and restore, so the clip
 * applies to the image alone and not to later drawing on the same canvas.
 */
package com.alvotia.view.roundedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像等）：图片按控件的内切椭圆裁剪，正方形控件即为圆形
 */
public class RoundedImageView extends ImageView {

    private Path clipPath = new Path();
    private RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addOval(bounds, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
