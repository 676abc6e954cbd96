/*
 * Covers photo uploads on two paths. On the position screen, a camera photo is uploaded by a check
 * screen, submitted to the map screen, and followed by a second photo. Each screen's result is
 * then passed back to its opener by hand, and the test checks the two addresses that reach the
 * position screen. On TestActivity, a gallery picture is uploaded and its preview intent checked.
 * photo records the intent that opened each check screen in the opened field, which the hand-back
 * needs, and stored maps an address to a file in the server store.
 */
package com.alvotia.suso56.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CheckUploadActivity;
import com.alvotia.suso56.ui.TestActivity;
import com.alvotia.suso56.ui.UploadNavActivity;
import com.alvotia.suso56.ui.UploadPosActivity;
import com.alvotia.suso56.ui.ViewImageActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.Store;

/** Position and map photos taken or picked, each checked and uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest extends ToolsTestBase {

    /**
     * 上传位置 -> photo -> check screen uploads it -> 提交 -> 上传地图 -> photo -> uploaded -> 提交:
     * both pictures' addresses come back to the position screen's caller.
     */
    @Test
    public void positionAndMapPhotosAreUploaded() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity pos = start(UploadPosActivity.class);
        Activity firstCheck = photo(pos, R.id.tv_upload_pos, 0xFF3366CC);
        // Saved now because the next photo call overwrites opened.
        Intent toFirstCheck = opened;
        click(firstCheck, R.id.tv_submit);
        // Peeked before next() consumes it, so this intent can later route the map screen's result
        // to the first check screen.
        Intent toNav = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity nav = next();
        assertEquals(UploadNavActivity.class, nav.getClass());
        Activity secondCheck = photo(nav, R.id.tv_upload_nav, 0xFFCC6633);
        click(secondCheck, R.id.tv_submit);
        assertTrue(secondCheck.isFinishing());

        // Each screen hands the answer of the one it opened back to its own opener.
        shadowOf(nav).receiveResult(opened, Activity.RESULT_OK, shadowOf(secondCheck).getResultIntent());
        shadowOf(firstCheck).receiveResult(toNav, Activity.RESULT_OK, shadowOf(nav).getResultIntent());
        shadowOf(pos).receiveResult(toFirstCheck, Activity.RESULT_OK, shadowOf(firstCheck).getResultIntent());
        List<String> pics = (ArrayList<String>) shadowOf(pos).getResultIntent().getSerializableExtra("pic_list");
        assertEquals(2, pics.size());
        for (String pic : pics) {
            Store.StoredFile file = stored(pic);
            assertEquals("image/jpeg", file.contentType());
            // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the stored bytes really
            // are JPEG and not only labelled as such.
            assertEquals((byte) 0xFF, file.bytes()[0]);
            assertEquals((byte) 0xD8, file.bytes()[1]);
        }
    }

    /** The test screen: a photo picked from the gallery is uploaded, and its preview opens the upload. */
    @Test
    public void testScreenUploadsGalleryPhoto() {
        cacheLogin(newAccount(Account.SHIPPER, "123456"));
        Activity screen = start(TestActivity.class);
        click(screen, R.id.iv_test);
        tap("从相册选择");
        Intent gallery = nextIntent();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The device's gallery answers with one of its pictures.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture(0xFF339966).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        // The gallery's answer carries the picked item as the intent's data URI.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        Dialog uploading = ShadowDialog.getLatestDialog();
        // The dialog shown on receipt stays up while the upload runs, so the test waits for it to
        // close.
        until("uploaded", () -> !uploading.isShowing());

        click(screen, R.id.iv_pic);
        Intent preview = nextIntent();
        assertEquals(ViewImageActivity.class.getName(), preview.getComponent().getClassName());
        // The first entry of img_list is the uploaded picture's address.
        String pic = (String) ((ArrayList<?>) preview.getSerializableExtra("img_list")).get(0);
        assertEquals("image/jpeg", stored(pic).contentType());
    }

    /** The intent that opened the last check screen. */
    private Intent opened;

    /**
     * Taps the upload row, chooses 拍照, answers as the camera with a picture of one colour and
     * waits for the check screen this opens to upload it.
     */
    private Activity photo(Activity screen, int uploadRow, int color) {
        click(screen, uploadRow);
        tap("拍照");
        Intent camera = nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answer carries the bitmap under the data extra, as the platform's capture
        // intent does when no output file is given.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(color)));
        // Peeked so that next() below still returns the check screen.
        opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity check = next();
        assertEquals(CheckUploadActivity.class, check.getClass());
        Dialog uploading = ShadowDialog.getLatestDialog();
        until("photo uploaded", () -> !uploading.isShowing());
        return check;
    }

    /** The upload the server serves at this address. */
    private static Store.StoredFile stored(String url) {
        // Looks a file up by the address's last path segment: an address ending in /abc.jpg looks
        // up abc.jpg, and one with no slash uses the whole string.
        return server.store().file(url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * A 160x120 bitmap filled with a single colour.
     */
    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
