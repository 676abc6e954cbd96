// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (renamed DisplayOptionsBuilder) under a renamed package; hands on to the real UIL classes.
package imageloader;

import android.graphics.Bitmap;

import imageassist.ImageScaleType;

public class DisplayImageOptions {

    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }

    public static class DisplayOptionsBuilder {

        private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

        public DisplayOptionsBuilder showImageOnLoading(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        public DisplayOptionsBuilder showImageForEmptyUri(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        public DisplayOptionsBuilder showImageOnFail(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        public DisplayOptionsBuilder cacheInMemory(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public DisplayOptionsBuilder cacheOnDisk(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public DisplayOptionsBuilder bitmapConfig(Bitmap.Config bitmapConfig) {
            builder.bitmapConfig(bitmapConfig);
            return this;
        }

        public DisplayOptionsBuilder imageScaleType(ImageScaleType imageScaleType) {
            builder.imageScaleType(
                    com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(imageScaleType.name()));
            return this;
        }

        public DisplayOptionsBuilder considerExifParams(boolean considerExifParams) {
            builder.considerExifParams(considerExifParams);
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(builder.build());
        }
    }
}
