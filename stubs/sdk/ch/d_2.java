// Stand-in for Universal Image Loader's SimpleImageLoadingListener under its obfuscated name; the real listener's callbacks are handed on to the a(...) methods.
package ch;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d_2 extends SimpleImageLoadingListener {

    /** onLoadingStarted */
    public void a(String imageUri, View view) {
    }

    /** onLoadingFailed */
    public void a(String imageUri, View view, cb.b_2 failReason) {
    }

    /** onLoadingComplete */
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new cb.b_2(failReason));
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }
}
