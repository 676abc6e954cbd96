// Stand-in for the ZXing capture demo's CaptureActivityHandler: decodes the camera stand-in's frames with zxing core and hands a found code to the activity.
package decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import camera.CameraManager;

import com.alvotia.suso56.ui.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Made once the camera is open. A decode thread takes camera frames one after another and looks
 * for a code in the given formats; the first code found goes to
 * {@link CaptureActivity#handleDecode(Result, Bitmap)} on the main thread and decoding stops.
 * While no code is found the activity hears nothing.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE_SUCCEEDED = 1;
    /** Pause between two frames. */
    private static final long FRAME_INTERVAL_MS = 200L;
    /** Formats looked for when none are given: 1D product and industrial codes, QR Code, Data Matrix. */
    private static final EnumSet<BarcodeFormat> DEFAULT_FORMATS = EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.ITF, BarcodeFormat.CODABAR, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Thread decodeThread;
    private volatile boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
            String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? DEFAULT_FORMATS : EnumSet.copyOf(decodeFormats));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                decodeFrames();
            }
        }, "CaptureDecode");
        decodeThread.setDaemon(true);
        decodeThread.start();
        activity.drawViewfinder();
    }

    private void decodeFrames() {
        while (running) {
            // Frames are polled every 200 ms. The ZXing demo's handler instead decodes the
            // camera's preview callbacks and, after a failed decode, asks the camera for the next
            // preview frame.
            Bitmap frame = CameraManager.get().takeFrame();
            Result result = frame == null ? null : decode(frame);
            if (result != null) {
                if (running) {
                    sendMessage(obtainMessage(DECODE_SUCCEEDED, new DecodedFrame(result, frame)));
                }
                return;
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Only a found code is handled here. The ZXing demo's handler also takes auto-focus,
        // restart-preview and return-result messages, so scanning again after a code needs a new
        // handler.
        if (message.what == DECODE_SUCCEEDED) {
            DecodedFrame decoded = (DecodedFrame) message.obj;
            activity.handleDecode(decoded.result, decoded.frame);
        }
    }

    /** Stops decoding, waits for the decode thread to end and drops a result not yet handled. */
    public void quitSynchronously() {
        running = false;
        decodeThread.interrupt();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
    }

    private static final class DecodedFrame {
        final Result result;
        final Bitmap frame;

        DecodedFrame(Result result, Bitmap frame) {
            this.result = result;
            this.frame = frame;
        }
    }
}
