// Stand-in for Universal Image Loader's FadeInBitmapDisplayer under its obfuscated name: a thin subclass of the real one.
package ce;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {

    public b_2(int durationMillis) {
        super(durationMillis);
    }
}
