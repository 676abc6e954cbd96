/*
 * Starts a camera or gallery request under one of two private request codes. Later, given the
 * arguments the activity received in onActivityResult, it recognises those codes and decodes the
 * answer, taking the camera's inline extra or otherwise the Uri through
 * DeviceInfo.getBitmapFromUri. The picture is then either centre-cropped and scaled, or only
 * shrunk to fit. No state is kept between the two calls; only the request codes link them.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Takes a picture with the camera or picks one from the gallery, and turns the answer that comes
 * back to onActivityResult into a Bitmap.
 */
public class BitmapPicker {

    /**
     * getResultBitmap recognises answers only by these values, so any other request code the
     * activity uses must differ from them.
     */
    private static final int REQUEST_CAMERA = 3021;
    private static final int REQUEST_GALLERY = 3022;

    public static void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * The picture of a camera or gallery answer, or null for a cancelled answer, an answer to
     * another request or a picture that cannot be read. The camera answers with its picture in
     * the "data" extra or with a Uri; the gallery with a Uri.
     * <p>
     * With crop, the picture is cut around its centre to the aspect aspectX:aspectY and scaled
     * to outWidth x outHeight. Without crop, a picture larger than outWidth x outHeight is scaled
     * down to fit inside it, keeping its aspect.
     */
    public static Bitmap getResultBitmap(Activity activity, boolean crop, int requestCode, int resultCode,
                                         Intent data, int outWidth, int outHeight, int aspectX, int aspectY) {
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return null;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            // The inline picture is tried first. Without an output file, Android's capture intent
            // returns only a thumbnail in this extra.
            Object picture = extras != null ? extras.get("data") : null;
            if (picture instanceof Bitmap) {
                bitmap = (Bitmap) picture;
            }
        }
        // The Uri is read for both codes. A camera answer without a Bitmap extra falls back to it,
        // and a gallery answer always uses it.
        Uri uri = data.getData();
        if (bitmap == null && uri != null) {
            bitmap = DeviceInfo.getBitmapFromUri(activity, uri);
        }
        if (bitmap == null) {
            return null;
        }
        return crop ? cropToSize(bitmap, outWidth, outHeight, aspectX, aspectY)
                : fitInside(bitmap, outWidth, outHeight);
    }

    private static Bitmap cropToSize(Bitmap source, int outWidth, int outHeight, int aspectX, int aspectY) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // The largest centred area of the requested aspect.
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        // Math.max stops a very thin picture from producing a zero size. A non-positive aspect
        // keeps the whole picture.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        if (outWidth <= 0 || outHeight <= 0) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
    }

    private static Bitmap fitInside(Bitmap source, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (maxWidth <= 0 || maxHeight <= 0 || (width <= maxWidth && height <= maxHeight)) {
            return source;
        }
        // The smaller ratio makes both sides fit: 1000x500 into 400x400 gives min(0.4, 0.8) = 0.4
        // and a 400x200 result.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
