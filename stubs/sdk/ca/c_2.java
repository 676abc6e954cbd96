// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (a_2) under their obfuscated names; hands on to the real UIL classes.
package ca;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** DisplayImageOptions.Builder */
    public static class a_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** showImageForEmptyUri(int) */
        public a_2 c(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        /** showImageOnFail(int) */
        public a_2 d(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        /** resetViewBeforeLoading(boolean) */
        public a_2 a(boolean resetViewBeforeLoading) {
            builder.resetViewBeforeLoading(resetViewBeforeLoading);
            return this;
        }

        /** cacheInMemory(boolean) */
        public a_2 b(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        /** cacheOnDisk(boolean) */
        public a_2 d(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        /** decodingOptions(BitmapFactory.Options) */
        public a_2 a(BitmapFactory.Options decodingOptions) {
            builder.decodingOptions(decodingOptions);
            return this;
        }

        /** bitmapConfig(Bitmap.Config) */
        public a_2 a(Bitmap.Config bitmapConfig) {
            builder.bitmapConfig(bitmapConfig);
            return this;
        }

        /** displayer(BitmapDisplayer) */
        public a_2 a(BitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        /** build() */
        public c_2 d() {
            return new c_2(builder.build());
        }
    }
}
