// Stand-in for Universal Image Loader's ImageLoader under its obfuscated name: a() = getInstance, a(...) = displayImage; hands on to the real UIL singleton.
package ca;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

    private static final d_2 instance = new d_2();

    /** getInstance() */
    public static d_2 a() {
        return instance;
    }

    /** displayImage(uri, imageView) */
    public void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView imageView, c_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options == null ? null : options.options);
    }

    /** displayImage(uri, imageView, listener) */
    public void a(String uri, ImageView imageView, ch.d_2 listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, listener);
    }
}
