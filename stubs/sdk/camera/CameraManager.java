// Stand-in for the camera (the ZXing capture demo's CameraManager): its frames come from the image file named by the setting suso56.camera.image.
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The one camera of the device. While the driver is open, each frame is the picture in the file
 * that the system property {@value #IMAGE_SETTING} names (a PNG or JPEG), read afresh each time;
 * with no such file the camera sees nothing.
 */
public final class CameraManager {

    /** Setting that names the image file the camera sees. */
    public static final String IMAGE_SETTING = "suso56.camera.image";

    private static CameraManager cameraManager;

    private volatile boolean open;

    private CameraManager() {
    }

    /** Creates the camera manager once; later calls keep the first one. */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    /** The manager made by {@link #init(Context)}, or null before it. */
    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the camera, showing its preview on the given surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // The holder is ignored and no camera is opened, unlike the demo's CameraManager, whose
        // openDriver opens the device camera and shows its preview on the holder; here it only
        // lets takeFrame answer.
        open = true;
    }

    /** Closes the camera; no frames come after this. */
    public void closeDriver() {
        open = false;
    }

    /**
     * Takes one frame: the current picture of the image file, or null when the driver is closed or
     * the file is missing or not an image.
     */
    public Bitmap takeFrame() {
        if (!open) {
            return null;
        }
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null || path.length() == 0) {
            return null;
        }
        byte[] data;
        try {
            data = readFile(new File(path));
        } catch (IOException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
