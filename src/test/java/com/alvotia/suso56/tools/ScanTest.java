/*
 * Shows the scan screen a generated QR picture and checks what the app does with the decoded text.
 * scan encodes the text with ZXing into a 300x300 black-and-white bitmap and writes it as a PNG to
 * a temporary file. It then puts the file's path in the suso56.camera.image system property, opens
 * CaptureActivity, and fires its surface callbacks so decoding starts. Finally it hands the
 * capture result back to the profile. The property is cleared after each test, and native graphics
 * mode makes the bitmap pixels and PNG encoding real.
 */
package com.alvotia.suso56.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.view.SurfaceView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CaptureActivity;
import com.alvotia.suso56.ui.QRLoginActivity;
import com.alvotia.suso56.ui.QrLocationActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import standin.Account;
import standin.Store;

/** The profile's scan button: the camera sees a QR picture, the app acts on its text. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends ToolsTestBase {
    /**
     * Each test's picture files go into a fresh folder that is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device plays the scan screen's beep (Robolectric's player needs to be told it can). */
    @Before
    public void soundPlays() {
        // Every media source reports a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void cameraOff() {
        // Cleared so that no later test scans a stale picture.
        System.clearProperty("suso56.camera.image");
    }

    /** A picture holding "sph12345678" opens the PC login, which reports the scan to the server. */
    @Test
    public void pcLoginCodeOpensPcLogin() throws Exception {
        Activity main = profile();
        scan(main, "sph12345678");
        Activity login = next();
        assertEquals(QRLoginActivity.class, login.getClass());
        assertEquals("sph12345678", login.getIntent().getStringExtra("randnum"));
        // The report to the server lands after the screen opens, so the store is polled until a
        // record for this random number exists.
        until("scan reported", () -> server.store().pcLogin("sph12345678") != null);
    }

    /** A web address opens the browser; other text is refused as an invalid code. */
    @Test
    public void urlOpensBrowserOtherTextIsInvalid() throws Exception {
        Activity main = profile();
        scan(main, "http://www.example.com/goods?id=7");
        Intent browser = nextIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/goods?id=7", browser.getDataString());

        // This shorter sph text is refused with a toast naming it, instead of opening the PC
        // login.
        scan(main, "sph1234");
        toast("无效的二维码:sph1234");
        // get consumes the started intent; null means the refused scan started nothing after the
        // capture screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A shipment tag: 上传位置 records where it is now; 查看位置 lists the places it was seen. */
    @Test
    public void shipmentTagSubmitsPlaceThenShowsItsWay() throws Exception {
        String tag = "node,宿迁建材公司,钢材,10,20,F2016001";
        Activity main = profile();
        // A shipment tag brings up a choice; 上传位置 submits the current place.
        scan(main, tag);
        tap("上传位置");
        toast("发货信息已提交");
        Store.Flow seen = server.store().flows("F2016001").get(0);
        assertEquals("钢材", seen.product_name);
        assertEquals(39.908692, seen.map_w, 1e-6);

        // Scanning the same tag again and choosing 查看位置 lists the places seen, which now include
        // the one just submitted.
        scan(main, tag);
        tap("查看位置");
        Activity way = next();
        assertEquals("本单编号：F2016001", text(way, R.id.tv_goods_number));
        ListView places = (ListView) way.findViewById(R.id.lv_state);
        until("places seen", () -> places.getAdapter() != null);
        // Exactly one place: the record made above, matched by its address.
        assertEquals(1, places.getAdapter().getCount());
        assertEquals(seen.address, text(row(places, 0), R.id.tv_qr_addr));
    }

    /** A shipment nobody has reported yet shows no places. */
    @Test
    public void unseenShipmentShowsNoPlaces() {
        cacheLogin(newAccount(Account.SHIPPER, "123456"));
        // No flow is seeded for F2016999, so the screen must show its empty view and hide the
        // list.
        Activity way = start(QrLocationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QrLocationActivity.class).putExtra("node", "node,宿迁建材公司,钢材,10,20,F2016999".split(",")));
        until("answer", () -> way.findViewById(R.id.tv_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, way.findViewById(R.id.lv_state).getVisibility());
    }

    /**
     * Points the camera at a QR picture of the text, taps the scan button and, once the scan screen
     * has decoded it, hands its answer back to the profile as the host would.
     */
    private void scan(Activity main, String text) throws IOException, WriterException {
        File picture = folder.newFile();
        // UTF-8 is set so the tag's Chinese fields survive encoding.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies the bit matrix pixel by pixel: set bits become opaque black, clear bits opaque
        // white.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless and ignores the quality value, so the module edges stay sharp for
            // decoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property gives the capture screen the file to treat as the camera image.
        System.setProperty("suso56.camera.image", picture.getPath());

        click(main, R.id.iv_left_image);
        CaptureActivity capture = (CaptureActivity) next();
        // The host creates the preview surface; Robolectric does not, so its callbacks are driven here.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback is what starts the capture screen's
        // preview and decoding.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The capture screen finishes once it has decoded, and its result intent must be set
        // before it is handed back.
        until("decoded", capture::isFinishing);
        assertNotNull(shadowOf(capture).getResultIntent());
        back(main, capture);
    }
}
