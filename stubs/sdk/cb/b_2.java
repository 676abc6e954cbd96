// Stand-in for Universal Image Loader's FailReason under its obfuscated name (a() = getType); carries the real FailReason's type and cause.
package cb;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 extends FailReason {

    public b_2(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }

    /** getType() */
    public FailType a() {
        return getType();
    }
}
