/*
 * Forwards display calls to the Universal Image Loader singleton through an eagerly created
 * wrapper singleton. displayImage, display and load are one operation under three names.
 */
package app.image;

import android.widget.ImageView;

/**
 * Shows network images in ImageViews through Universal Image Loader, which CustomApplication
 * configures at startup (placeholder, failure image, memory and disk caches).
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Loads the image at url into imageView; an empty url shows the configured empty-uri image.
     */
    public void displayImage(String url, ImageView imageView) {
        // The library's instance must already have been configured by its init call; otherwise it
        // throws instead of loading.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
    }

    /** Same as {@link #displayImage(String, ImageView)}. */
    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    /** Same as {@link #displayImage(String, ImageView)}. */
    public void load(String url, ImageView imageView) {
        displayImage(url, imageView);
    }
}
