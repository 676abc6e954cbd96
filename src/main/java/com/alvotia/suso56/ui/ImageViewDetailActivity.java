/*
 * Shows one image full screen in a SmoothImageView that animates in from the thumbnail bounds
 * passed in the intent and animates back out on back. The intent carries the image list, the index
 * to show and the thumbnail's size and position. Universal Image Loader fetches the image with
 * disk caching only.
 */
package com.alvotia.suso56.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.view.SmoothImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import app.common.ApiUrls;

public class ImageViewDetailActivity extends AppBaseActivity {
    private ArrayList<String> images;
    private DisplayImageOptions displayOptions;
    private int position = 0;
    private SmoothImageView imageView = null;
    private int locationX = 0;
    private int locationY = 0;
    private int width = 0;
    private int height = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "images" extra must be present and "position" must be a valid index into it, because
        // images.get(position) runs unchecked below.
        images = (ArrayList<String>) getIntent().getSerializableExtra("images");
        position = getIntent().getIntExtra("position", 0);
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);

        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);

        imageView = new SmoothImageView(this);
        // The original bounds must be set before transformIn so the view starts its animation from
        // the thumbnail's size and screen position.
        imageView.setOriginalBounds(width, height, locationX, locationY);
        imageView.transformIn();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        BitmapFactory.Options BitmapOp = new BitmapFactory.Options();
        BitmapOp.inDither = true;//图片抖动增强
        // A sample size of 2 halves each dimension, so a 2000x1000 image decodes as 1000x500, a
        // quarter of the pixels.
        BitmapOp.inSampleSize = 2;//图片压缩比例
        // Missing or failing images fall back to empty_photo; RGB_565 uses 2 bytes per pixel, and
        // the image fades in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.empty_photo)
                .showImageOnFail(R.mipmap.empty_photo)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .decodingOptions(BitmapOp)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(images.get(position)), imageView, displayOptions);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here; it installs ImageCloseListener and starts the reverse
        // animation instead.
        imageView.setOnTransformListener(new ImageCloseListener(this));
        imageView.transformOut();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, the default window transition is turned off so only the view's own
        // transform animation shows.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }
}
