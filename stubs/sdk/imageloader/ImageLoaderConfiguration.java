// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder (renamed ImageLoaderConfigBuilder) under a renamed package; hands on to the real UIL classes.
package imageloader;

import android.content.Context;

import imageassist.QueueProcessingType;

public class ImageLoaderConfiguration {

    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

    ImageLoaderConfiguration(com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class ImageLoaderConfigBuilder {

        private final com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder builder;

        public ImageLoaderConfigBuilder(Context context) {
            builder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
        }

        public ImageLoaderConfigBuilder threadPriority(int threadPriority) {
            builder.threadPriority(threadPriority);
            return this;
        }

        public ImageLoaderConfigBuilder defaultDisplayImageOptions(DisplayImageOptions options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        public ImageLoaderConfigBuilder diskCacheSize(int maxCacheSize) {
            builder.diskCacheSize(maxCacheSize);
            return this;
        }

        public ImageLoaderConfigBuilder diskCacheFileCount(int maxFileCount) {
            builder.diskCacheFileCount(maxFileCount);
            return this;
        }

        public ImageLoaderConfigBuilder tasksProcessingOrder(QueueProcessingType tasksProcessingType) {
            builder.tasksProcessingOrder(
                    com.nostra13.universalimageloader.core.assist.QueueProcessingType.valueOf(tasksProcessingType.name()));
            return this;
        }

        public ImageLoaderConfigBuilder writeDebugLogs() {
            builder.writeDebugLogs();
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(builder.build());
        }
    }
}
