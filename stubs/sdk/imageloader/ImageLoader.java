// Stand-in for Universal Image Loader's ImageLoader under a renamed package; hands on to the real UIL singleton.
package imageloader;

public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(ImageLoaderConfiguration configuration) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration.configuration);
    }
}
